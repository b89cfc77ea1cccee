/*
 * Kotlin one-argument click handler that closes the tasks activity when the image view passed to
 * it is clicked, returning Unit because it produces no value.
 */
package app.hawkeye.report;

import android.widget.ImageView;

import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityImageClick extends Lambda implements Function1 {
    public final HawkEyeTasksActivity activity;

    public FinishActivityImageClick(HawkEyeTasksActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        ImageView imageView = (ImageView) p1;
        activity.finish();
        return Unit.INSTANCE;
    }
}
