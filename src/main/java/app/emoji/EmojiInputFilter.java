/*
 * Input filter that EmojiTextViewHelper adds to a TextView: once EmojiCompat has loaded, the
 * typed or set text is passed through it; in edit mode or before loading it is kept as is.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (this.textView.isInEditMode() || androidx.emoji2.text.EmojiCompat.get().getLoadState() != 1) {
            return source;
        }
        CharSequence text = start == 0 && end == source.length() ? source : source.subSequence(start, end);
        return androidx.emoji2.text.EmojiCompat.get().process(text, 0, text.length());
    }
}
