/*
 * Click handler for a TextView. It shows a message dialog built from a single fixed string
 * resource on the captured activity, without using the clicked view.
 */
package app.hawkeye.report;

import android.widget.TextView;

import app.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActivityTextLambda3 extends Lambda implements Function1 {
    public final BaseActivity activityRef;

    public ActivityTextLambda3(BaseActivity baseActivity) {
        super(1);
        this.activityRef = baseActivity;
    }

    @Override
    public Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        this.activityRef.showMessageDialogWithResId(2131886653);
        return Unit.INSTANCE;
    }
}
