/*
 * Runs EmojiCompat over text as it is typed into an EditText, covering just the inserted range.
 * When EmojiCompat has not finished loading, it registers a callback that later reprocesses the
 * whole text through refreshSpans, reaching the view through a weak reference.
 */
package app.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class EmojiEditTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled;
    public EditTextInitCallback initCallback;
    /**
     * Always false here, so processing also needs EmojiCompat to be configured.
     */
    public final boolean forceEnabled;

    public EmojiEditTextWatcher(EditText editText) {
        this.editText = editText;
        this.forceEnabled = false;
        this.enabled = true;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        EditText editText = this.editText;
        // Only changes where the new count i3 is at least the replaced count i2 are processed, and
        // only on Spannable text outside edit mode.
        if (!editText.isInEditMode() && this.enabled && (this.forceEnabled || (androidx.emoji2.text.EmojiCompat.isConfigured())) && i2 <= i3 && (charSequence instanceof Spannable)) {
            int loadState = androidx.emoji2.text.EmojiCompat.get().getLoadState();
            if (loadState != 0) {
                if (loadState == 1) {
                    Spannable spannable = (Spannable) charSequence;
                    // Processes just the inserted span: typing two characters at offset 5 gives
                    // i=5, i3=2 and the range 5 to 7.
                    androidx.emoji2.text.EmojiCompat.get().process(spannable, i, i3 + i);
                    return;
                } else if (loadState != 3) {
                    return;
                }
            }
            // Not loaded yet: reprocess the text once initialization completes.
            androidx.emoji2.text.EmojiCompat emojiCompat = androidx.emoji2.text.EmojiCompat.get();
            // One callback is created per watcher and reused for later registrations.
            if (this.initCallback == null) {
                this.initCallback = new EditTextInitCallback(editText);
            }
            emojiCompat.registerInitCallback(this.initCallback);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    public static void refreshSpans(EditText editText, int i) {
        // Any value other than 1 for i, a collected view or a detached view makes this a no-op.
        if (i == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editableText = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(editableText);
            int selectionEnd = Selection.getSelectionEnd(editableText);
            androidx.emoji2.text.EmojiCompat emojiCompat = androidx.emoji2.text.EmojiCompat.get();
            int end = 0;
            if (editableText != null) {
                emojiCompat.getClass();
                end = editableText.length();
            }
            emojiCompat.process(editableText, 0, end);
            // The selection read before processing is set back afterwards; if only one end is
            // valid, the cursor goes to that end.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(editableText, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionEnd);
            }
        }
    }

    public static final class EditTextInitCallback extends androidx.emoji2.text.EmojiCompat.InitCallback {
        /**
         * Weakly held so the registered callback does not keep the EditText reachable; once it is
         * collected, get() gives null and refreshSpans returns early.
         */
        public final WeakReference editTextRef;

        public EditTextInitCallback(EditText editText) {
            this.editTextRef = new WeakReference(editText);
        }

        @Override
        public final void onInitialized() {
            EmojiEditTextWatcher.refreshSpans((EditText) this.editTextRef.get(), 1);
        }
    }
}
