/*
 * Builds a dialog with a phone field, filled in with the number in RegistrationCache, and a "no
 * more reminder" checkbox below it. Close only dismisses the dialog. OK hands the checkbox, the
 * field, the activity, the cached code and a SetTextAction over phoneView to
 * BindPhoneClickListener. The action is a one-argument Kotlin lambda that returns Unit.
 */
package app.main;

import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;
import cn.garlavik.aq.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The account dialog's change-phone button: asks for the new phone number and, on OK, binds it to
 * the stored code (BindPhoneClickListener); the phone line of the account dialog then shows it.
 */
public final class ChangePhoneAction extends Lambda implements Function1 {
    public final BaseActivity activity;
    public final TextView phoneView;

    public ChangePhoneAction(BaseActivity activity, TextView phoneView) {
        // The arity of one matches Function1's single argument, the clicked view.
        super(1);
        this.activity = activity;
        this.phoneView = phoneView;
    }

    @Override
    public final Object invoke(Object view) {
        EditText phoneInput = new EditText(activity);
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneInput.setHint(R.string.change_phone_hint);
        // The field opens holding the current number, so pressing OK without typing submits the
        // same number again.
        phoneInput.setText(RegistrationCache.INSTANCE.getPhoneNumber());
        CheckBox checkBox = new CheckBox(activity);
        checkBox.setText(R.string.change_phone_no_more_reminder);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(phoneInput);
        content.addView(checkBox);
        // The code is read from RegistrationCache once, when the dialog is built, so a code cached
        // while the dialog is open is not the one bound. The null listener on Close dismisses the
        // dialog and does nothing else.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rb_label_change_phone)
                .setView(content)
                .setNegativeButton(R.string.close, null)
                .setPositiveButton(R.string.dialog_ok, new BindPhoneClickListener(checkBox, phoneInput, activity,
                        RegistrationCache.INSTANCE.getCdKey(), new SetTextAction(phoneView)))
                .show();
        // The clicked view passed to invoke is never read.
        return Unit.INSTANCE;
    }
}
