/*
 * Wraps another transformation method so that its output, or the plain text when there is none, is
 * passed through EmojiCompat once it has loaded.
 */
package app.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * TransformationMethod that processes a plain text and replaces emojis with the corresponding
 * replacement.
 */
public final class EmojiTransformationMethod implements TransformationMethod {
    /**
     * Read back by EmojiEnabledHelper to unwrap this method when emoji are disabled; may be null.
     */
    public final TransformationMethod mDelegate;

    /**
     * @param transformationMethod original transformation method
     */
    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.mDelegate = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // Edit-mode views get the raw text, skipping both the delegate and EmojiCompat.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.mDelegate;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // The delegate runs first, and only a non-null result is processed, over its full length,
        // while the load state is 1; in any other state the delegate's output is returned as is.
        if (charSequence != null && androidx.emoji2.text.EmojiCompat.get().getLoadState() == 1) {
            androidx.emoji2.text.EmojiCompat emojiCompat = androidx.emoji2.text.EmojiCompat.get();
            emojiCompat.getClass();
            charSequence = emojiCompat.process(charSequence, 0, charSequence.length());
        }
        return charSequence;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        TransformationMethod transformationMethod = this.mDelegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}
