/*
 * Wipes the locally stored registration state and then notifies the caller. It blanks the saved
 * user id, deletes the licence, code, signature, phone and activation files from the app files
 * directory, and nulls the matching RegistrationCache fields so in-memory copies do not outlive
 * the files. The progress dialog is closed first, and the success toast is shown last, after
 * onDone has run.
 */
package app.main;

import cn.garlavik.aq.AhQGoApplication;
import cn.garlavik.aq.R;

import java.io.File;

import app.base.BaseActivity;
import app.util3.Prefs;
import app.util3.ToastUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearLocalDataAction extends Lambda implements Function0 {
    public final BaseActivity activity;
    public final Function0<Unit> onDone;

    public ClearLocalDataAction(BaseActivity activity, Function0<Unit> onDone) {
        super(0);
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        activity.dismissProgressDialog();
        // An empty id, not a removed key, is what UserInfoViews reads as the unbound state.
        Prefs.putString("KEY_USER_ID", "");
        File targetFile = new File(AhQGoApplication.ContextHolder.getContext().getFilesDir(), "LICENSE");
        // Only regular files are deleted; a directory with the same name is left in place, and a
        // missing file is simply skipped.
        if (targetFile.exists() && targetFile.isFile())
            targetFile.delete();
        File codeFile = new File(AhQGoApplication.ContextHolder.getContext().getFilesDir(), "REGISTRATION_CODE");
        if (codeFile.exists() && codeFile.isFile())
            codeFile.delete();
        RegistrationCache.cdKey = null;
        File sigFile = new File(AhQGoApplication.ContextHolder.getContext().getFilesDir(), "REGISTRATION_SIGN");
        if (sigFile.exists() && sigFile.isFile())
            sigFile.delete();
        RegistrationCache.registrationSign = null;
        File phoneFile = new File(AhQGoApplication.ContextHolder.getContext().getFilesDir(), "PHONE_NUMBER");
        if (phoneFile.exists() && phoneFile.isFile())
            phoneFile.delete();
        RegistrationCache.phoneNumber = null;
        File activateFile = new File(AhQGoApplication.ContextHolder.getContext().getFilesDir(), "ACTIVATE_AT");
        if (activateFile.exists() && activateFile.isFile())
            activateFile.delete();
        RegistrationCache.activateAt = null;
        onDone.invoke();
        ToastUtil.showToast(activity, R.string.update_success);
        return Unit.INSTANCE;
    }
}
