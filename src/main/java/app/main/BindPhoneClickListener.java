/*
 * Handles the confirm button of a phone-binding dialog: it saves whether the dialog should appear
 * again, cleans up the typed number, reports an analytics event with it, shows a progress dialog
 * and starts CodeEditor.submitRegistration. Everything it needs is captured in final fields by the
 * constructor. Inside onClick the callback objects are wired so one PhoneNumberSaver is shared by
 * CdkeyVerifier and LoginRequestAction. That same LoginRequestAction goes both to
 * PhoneRegistrationUpdater and, wrapped in ForwardAction, straight to submitRegistration.
 */
package app.main;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import app.base.BaseActivity;
import coroutines.CodeEditor;
import app.util3.Prefs;

public final class BindPhoneClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ BaseActivity $activity;
    public final /* synthetic */ CheckBox $checkBox;
    public final /* synthetic */ EditText $phoneInput;
    public final /* synthetic */ String $registrationCode;
    public final /* synthetic */ Function1 $onBind;

    public BindPhoneClickListener(CheckBox checkBox, EditText phoneInput, BaseActivity activity, String registrationCode, SetTextAction onBind) {
        this.$checkBox = checkBox;
        this.$phoneInput = phoneInput;
        this.$activity = activity;
        this.$registrationCode = registrationCode;
        this.$onBind = onBind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        BaseActivity $activity = this.$activity;
        String $registrationCode = this.$registrationCode;
        Function1 $onBind = this.$onBind;
        // The stored flag is the inverse of the checkbox, so a ticked box saves false.
        Prefs.putBoolean("KEY_SHOW_BIND_PHONE_NUMBER_DIALOG", !this.$checkBox.isChecked());
        // Every \n and \r is removed anywhere in the text before outer whitespace is trimmed, so "
        // 12\r\n34 " becomes "1234".
        String phoneNumber = StringsKt.trim((CharSequence) StringsKt.replace(StringsKt.replace(this.$phoneInput.getText().toString(), "\n", "", false), "\r", "", false)).toString();
        EventTracker event = new EventTracker();
        event.eventName = "1016";
        event.addParam("phone_number", phoneNumber);
        event.report();
        $activity.showProgressDialog();
        // The saver is built first because both the verifier and the login action below take it as
        // an argument.
        PhoneNumberSaver phoneNumberSaver = new PhoneNumberSaver($activity, phoneNumber, $onBind);
        ShowMessageAction showMessageAction = new ShowMessageAction($activity);
        CdkeyVerifier cdkeyVerifier = new CdkeyVerifier($registrationCode, phoneNumber, phoneNumberSaver);
        LoginRequestAction loginRequestAction = new LoginRequestAction($activity, $registrationCode, phoneNumber, phoneNumberSaver, showMessageAction);
        PhoneRegistrationUpdater phoneRegistrationUpdater = new PhoneRegistrationUpdater(phoneNumber, cdkeyVerifier, loginRequestAction);
        CodeEditor.submitRegistration($registrationCode, new ForwardAction(loginRequestAction), phoneRegistrationUpdater);
    }
}
