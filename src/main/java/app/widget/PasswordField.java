package app.widget;

import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.EditText;

/**
 * A password text field with its show/hide toggle icon; PasswordToggleListener switches the text
 * between hidden and plain and then has the icon follow.
 */
public final class PasswordField {
    public EditText textView;
    public ImageView toggleIcon;

    public PasswordField(EditText textView, ImageView toggleIcon) {
        this.textView = textView;
        this.toggleIcon = toggleIcon;
    }

    /** Shows the toggle as selected while the password is in plain text. */
    public final void refreshIcon() {
        if (this.toggleIcon != null && this.textView != null) {
            this.toggleIcon.setSelected(!(this.textView.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
