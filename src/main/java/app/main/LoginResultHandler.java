/*
 * Receives a login outcome as an integer code plus a payload. On success it launches the editor
 * flow with callbacks that store the user id or show an error toast.
 */
package app.main;

import android.widget.TextView;

import app.base.BaseActivity;
import app.login.LoginResult;
import app.util3.ToastUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginResultHandler implements Function2 {
    public final BaseActivity activity;
    public final String accountKey;
    public final TextView userIdView;
    public final TextView statusView;

    public LoginResultHandler(TextView textView, TextView textView2, BaseActivity baseActivity, String str) {
        this.activity = baseActivity;
        this.accountKey = str;
        this.userIdView = textView;
        this.statusView = textView2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iIntValue = ((Number) obj).intValue();
        BaseActivity baseActivity = this.activity;
        // Code 0 acts only when the payload is a LoginResult with a non-null userId; codes 1 and 2
        // show the same error string as ErrorToastAction. Any other code, or a code 0 without a
        // usable payload, does nothing, and every path returns Unit.
        switch (iIntValue) {
            case 0:
                if (obj2 instanceof LoginResult) {
                    String userId = ((LoginResult) obj2).userId;
                    if (userId != null) {
                        UserIdUpdate userIdUpdate = new UserIdUpdate(this.userIdView, this.statusView, baseActivity, userId);
                        // The UserIdUpdate built from the same views and userId is the success
                        // callback; ErrorToastAction is the failure callback.
                        SgfBoardLoader.launchEditor(baseActivity, this.accountKey, userId, userIdUpdate, new ErrorToastAction(baseActivity));
                    }
                }
                break;
            case 1:
            case 2:
                ToastUtil.showToast(baseActivity, 2131886191);
                break;
        }
        return Unit.INSTANCE;
    }
}
