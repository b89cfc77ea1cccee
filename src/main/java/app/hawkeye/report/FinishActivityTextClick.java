/*
 * Same behaviour as the image click handler but typed for a TextView: invoking it with the clicked
 * view finishes the tasks activity and returns Unit.
 */
package app.hawkeye.report;

import android.widget.TextView;

import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityTextClick extends Lambda implements Function1 {
    public final HawkEyeTasksActivity activity;

    public FinishActivityTextClick(HawkEyeTasksActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        TextView textView = (TextView) p1;
        activity.finish();
        return Unit.INSTANCE;
    }
}
