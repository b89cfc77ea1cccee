package app.main;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import app.base.BaseActivity;
import app.code.CodeEditor;
import app.util3.Prefs;

public final class BindPhoneClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ BaseActivity $activity;
    public final /* synthetic */ CheckBox $checkBox;
    public final /* synthetic */ EditText $phoneInput;
    public final /* synthetic */ String $registrationCode;
    public final /* synthetic */ K6.l_2 $onBind;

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
        K6.l_2 $onBind = this.$onBind;
        Prefs.putBoolean("KEY_SHOW_BIND_PHONE_NUMBER_DIALOG", !this.$checkBox.isChecked());
        String phoneNumber = S6.s_2.y0(S6.o_2.R(S6.o_2.R(this.$phoneInput.getText().toString(), "\n", ""), "\r", "")).toString();
        EventTracker event = new EventTracker();
        event.eventName = "1016";
        event.addParam("phone_number", phoneNumber);
        event.report();
        $activity.showProgressDialog();
        PhoneNumberSaver phoneNumberSaver = new PhoneNumberSaver($activity, phoneNumber, $onBind);
        ShowMessageAction showMessageAction = new ShowMessageAction($activity);
        CdkeyVerifier cdkeyVerifier = new CdkeyVerifier($registrationCode, phoneNumber, phoneNumberSaver);
        LoginRequestAction loginRequestAction = new LoginRequestAction($activity, $registrationCode, phoneNumber, phoneNumberSaver, showMessageAction);
        PhoneRegistrationUpdater phoneRegistrationUpdater = new PhoneRegistrationUpdater(phoneNumber, cdkeyVerifier, loginRequestAction);
        CodeEditor.submit($registrationCode, new ForwardAction(loginRequestAction), phoneRegistrationUpdater);
    }
}
