/*
 * Click handler for a TextView. It shows a message dialog from one fixed string resource on the
 * captured activity and never reads the clicked view.
 */
package app.hawkeye.report;

import android.widget.TextView;

import app.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActivityTextLambda extends Lambda implements Function1 {
    public final BaseActivity activityRef;

    public ActivityTextLambda(BaseActivity baseActivity) {
        super(1);
        this.activityRef = baseActivity;
    }

    @Override
    public Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        this.activityRef.showMessageDialogWithResId(2131886650);
        return Unit.INSTANCE;
    }
}
