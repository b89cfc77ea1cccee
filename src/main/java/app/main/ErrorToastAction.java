/*
 * Shows one fixed string resource as a toast on the given activity; LoginResultHandler uses it as
 * the failure callback of launchEditor.
 */
package app.main;

import app.base.BaseActivity;
import app.util3.ToastUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorToastAction extends Lambda implements Function0 {
    public final BaseActivity activity;

    public ErrorToastAction(BaseActivity baseActivity) {
        super(0);
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        ToastUtil.showToast(this.activity, 2131886191);
        return Unit.INSTANCE;
    }
}
