package callbacks;

import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity;

import app.util3.ToastUtil;

import java.io.File;

/**
 * A picked SGF file could not be read or copied: the task list says so, on the UI thread.
 */
public final class ImportErrorRunnable implements Runnable {
    public final HawkEyeTasksActivity activity;
    public final int kind;
    public final File file;

    public ImportErrorRunnable(HawkEyeTasksActivity activity, int kind, File file) {
        this.activity = activity;
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final void run() {
        ToastUtil.showToast(activity, cn.garlavik.aq.R.string.toast_import_sgf_failed);
    }
}
