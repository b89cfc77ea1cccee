/*
 * Dialog listener for logout. When a registration key is stored, it asks for confirmation and
 * hands the key and the logout callback to a SubmitCodeAction; without a key it only shows a
 * toast.
 */
package app.main;

import android.content.DialogInterface;
import android.text.TextUtils;

import app.base.BaseActivity;
import app.base.NoOpCancelAction;
import app.settings.FinishActivityAction;
import app.util3.ToastUtil;
import cn.garlavik.aq.module.settings.SettingsActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final Function0 onLogout;

    /**
     * Takes the settings screen and a finish action but keeps them as their wider types.
     */
    public LogoutClickListener(SettingsActivity settingsActivity, FinishActivityAction finishActivityAction) {
        this.activity = settingsActivity;
        this.onLogout = finishActivityAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this.activity, "$activity");
        Function0 function0 = this.onLogout;
        Intrinsics.checkNotNullParameter(function0, "$onLogout");
        String str = RegistrationCache.INSTANCE.getCdKey();
        BaseActivity baseActivity = this.activity;
        // getCdKey returns an empty string rather than null when no key is cached or found, so
        // this single check sends both cases to the toast.
        if (!TextUtils.isEmpty(str)) {
            SubmitCodeAction logoutAction = new SubmitCodeAction(baseActivity, str, function0);
            int defaultFlag = BaseActivity.DEFAULT_FLAG;
            baseActivity.showDialogWithResId(2131886388, NoOpCancelAction.INSTANCE, logoutAction);
            return;
        }
        ToastUtil.showToast(baseActivity, 2131886668);
    }
}
