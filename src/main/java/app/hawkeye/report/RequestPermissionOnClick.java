/*
 * Text click handler that starts the import chain. It requests media image read permission with
 * default settings and passes OpenFilePickerAction along, which leads on to ImportFileCallback and
 * SgfImportCoroutine.
 */
package app.hawkeye.report;

import android.widget.TextView;

import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ui.permission.PermissionUtilsKt;

public final class RequestPermissionOnClick extends Lambda implements Function1 {
    public final HawkEyeTasksActivity activity;

    public RequestPermissionOnClick(HawkEyeTasksActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        TextView textView = (TextView) p1;
        HawkEyeTasksActivity activity = this.activity;
        PermissionUtilsKt.requestReadMediaImagesWithDefaults(activity, new OpenFilePickerAction(activity));
        return Unit.INSTANCE;
    }
}
