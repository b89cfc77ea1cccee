/*
 * Failure handler that closes the activity's progress dialog and shows the update-failure toast;
 * SubmitCodeAction passes it to StartSyncTask as the failure path.
 */
package app.main;

import cn.garlavik.aq.R;

import app.base.BaseActivity;
import app.util3.ToastUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowMessageAction2 extends Lambda implements Function0 {
    public final BaseActivity activity;

    public ShowMessageAction2(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.dismissProgressDialog();
        ToastUtil.showToast(activity, R.string.update_failure);
        return Unit.INSTANCE;
    }
}
