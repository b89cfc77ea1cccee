/*
 * Zero-argument action that opens the file picker from the tasks activity and hands the picked
 * file to an ImportFileCallback, which starts the SGF import. RequestPermissionOnClick passes this
 * action to the media permission request.
 */
package app.hawkeye.report;

import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity;

import app.main.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenFilePickerAction extends Lambda implements Function0 {
    public final HawkEyeTasksActivity activity;

    public OpenFilePickerAction(HawkEyeTasksActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        HawkEyeTasksActivity activity = this.activity;
        DialogHelper.showFilePicker(activity, new ImportFileCallback(activity));
        return Unit.INSTANCE;
    }
}
