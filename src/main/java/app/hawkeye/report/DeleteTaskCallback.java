/*
 * Permanently deletes a task when invoked with it. While holding the task store's lock, it
 * detaches and cleans the task, drops it from the store's task list and deletes the entry named
 * after the task's timestamp in one storage directory. It also deletes the matching entry in a
 * second directory when media image read permission is held. The task then leaves the activity's
 * displayed list after the lock is released.
 */
package app.hawkeye.report;

import cn.garlavik.aq.AhQGoApplication;
import cn.garlavik.aq.module.hawkeye.HawkEyeTask;
import cn.garlavik.aq.module.hawkeye.HawkEyeTaskStore;
import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity;

import app.io.FileUtils;
import app.list.ItemList;
import app.main.StorageDirs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.permission.PermissionUtilsKt;

import java.io.File;
import java.util.regex.Pattern;

public final class DeleteTaskCallback extends Lambda implements Function1 {
    public final HawkEyeTasksActivity activity;

    public DeleteTaskCallback(HawkEyeTasksActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        HawkEyeTask task = (HawkEyeTask) p1;
        Intrinsics.checkNotNullParameter(task, "it");
        ItemList taskList = activity.helper;
        HawkEyeTaskStore instance = HawkEyeTaskStore.instance;
        // RemoveTaskCallback synchronizes on the same store instance, so the two callbacks never
        // run their detach and clean steps at the same time.
        synchronized (instance) {
            task.detach();
            task.clean();
            HawkEyeTaskStore.tasks.remove(task);
            String taskDirectory = StorageDirs.directoryFor(-11);
            Pattern pattern = FileUtils.illegalFilenamePattern;
            // Entries are named by the timestamp as a decimal string, e.g. a timestamp of 42
            // deletes the entry "42" inside that directory.
            FileUtils.deleteFile(new File(taskDirectory, String.valueOf(task.getTimestamp())));
            AhQGoApplication instance2 = AhQGoApplication.instance;
            // The copy in shared storage is only removed when media access is granted
            if (PermissionUtilsKt.isReadMediaImagesGranted(AhQGoApplication.ContextHolder.getContext())) {
                String sharedDirectory = StorageDirs.directoryFor(12);
                FileUtils.deleteFile(new File(sharedDirectory, String.valueOf(task.getTimestamp())));
            }
        }
        taskList.remove(task);
        return Unit.INSTANCE;
    }
}
