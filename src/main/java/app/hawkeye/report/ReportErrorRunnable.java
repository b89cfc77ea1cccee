package app.hawkeye.report;

import android.widget.Toast;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.hawkeye.HawkEyeReportActivity;

/** The review report's game file could not be read (kind 0): the user is told which file. */
public final class ReportErrorRunnable implements Runnable {
    public final HawkEyeReportActivity activity;
    public final int kind;
    public final String path;

    public ReportErrorRunnable(HawkEyeReportActivity activity, int kind, String path) {
        this.activity = activity;
        this.kind = kind;
        this.path = path;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, activity.getString(R.string.report_load_failed, path), Toast.LENGTH_SHORT).show();
    }
}
