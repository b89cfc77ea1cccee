/*
 * One click listener class with two behaviours picked by kind. With 0 it runs
 * UpdateChecker.checkUpdate on the BaseActivity in target. With any other value it switches a
 * PasswordField's text between masked and plain, keeps the cursor position and refreshes the
 * field's icon.
 */
package app.main;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;
import app.base.BaseActivity;
import app.widget.PasswordField;

public final class PasswordToggleListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    /**
     * Despite its name, this holds either a BaseActivity or a PasswordField, depending on kind.
     */
    public final /* synthetic */ Object $forcePass;

    public PasswordToggleListener(int kind, Object target) {
        this.kind = kind;
        this.$forcePass = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.$forcePass;
        switch (this.kind) {
            case 0:
                BaseActivity $activity = (BaseActivity) target;
                UpdateChecker.checkUpdate($activity);
                return;
            default:
                PasswordField passwordField = (PasswordField) target;
                TextView textView = passwordField.textView;
                // With no text view nothing happens, not even an icon refresh.
                if (textView != null) {
                    // Saved so the cursor can be put back after the transformation changes. A
                    // negative value, meaning no selection, is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordField.textView;
                    // Toggle between hidden and plain text
                    PasswordTransformationMethod method = textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod) ? null : PasswordTransformationMethod.getInstance();
                    // Null removes masking, so masked text becomes plain and any other state
                    // becomes masked.
                    TextView textView3 = passwordField.textView;
                    textView3.setTransformationMethod(method);
                    if (selectionEnd >= 0) {
                        passwordField.textView.setSelection(selectionEnd);
                    }
                    passwordField.refreshIcon();
                }
                return;
        }
    }
}
