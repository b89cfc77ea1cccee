/*
 * Runs on the UI thread after an import. It registers the written file as a task in the store
 * under the given timestamp, adds the returned task to the activity's list and scrolls the list to
 * position 0.
 */
package app.hawkeye.report;

import androidx.recyclerview.widget.RecyclerView;

import cn.garlavik.aq.module.hawkeye.HawkEyeTaskStore;
import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ShowSavedRecordRunnable implements Runnable {
    public final HawkEyeTasksActivity activity;
    public final File file;
    public final long timestamp;

    public ShowSavedRecordRunnable(HawkEyeTasksActivity activity, File file, long timestamp) {
        this.activity = activity;
        this.file = file;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        activity.helper.addItem(HawkEyeTaskStore.instance.saveTask(file, timestamp));
        RecyclerView recyclerView = activity.recyclerView;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            return;
        }
        // recyclerView is a late-initialised property, so reaching this point before the activity
        // has set it raises an uninitialized-property exception. The throw that follows is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }
}
