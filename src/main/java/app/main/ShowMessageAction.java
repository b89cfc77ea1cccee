/*
 * Deferred action that closes the activity's progress dialog and then shows a toast with a fixed
 * numeric id. The dialog is closed first, so it is gone before the toast appears.
 */
package app.main;

import app.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util3.ToastUtil;

public final class ShowMessageAction extends Lambda implements Function0 {
    public final BaseActivity activity;

    @Override
    public final Object invoke() {
        this.activity.dismissProgressDialog();
        ToastUtil.showToast(this.activity, 2131886191);
        return Unit.INSTANCE;
    }

    public ShowMessageAction(BaseActivity baseActivity) {
        super(0);
        this.activity = baseActivity;
    }
}
