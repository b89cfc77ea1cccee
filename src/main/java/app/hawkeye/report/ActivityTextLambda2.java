/*
 * Click handler for a TextView. It opens a message dialog with one fixed string resource on the
 * captured activity and ignores the clicked view itself.
 */
package app.hawkeye.report;

import android.widget.TextView;

import app.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActivityTextLambda2 extends Lambda implements Function1 {
    public final BaseActivity activityRef;

    public ActivityTextLambda2(BaseActivity baseActivity) {
        super(1);
        this.activityRef = baseActivity;
    }

    @Override
    public Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        this.activityRef.showMessageDialogWithResId(2131886939);
        return Unit.INSTANCE;
    }
}
