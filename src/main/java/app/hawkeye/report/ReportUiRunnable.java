package app.hawkeye.report;

import cn.garlavik.aq.module.hawkeye.HawkEyeReportActivity;

/**
 * The review report starts reading its game (kind 0): the loading dialog shows, and stays until the
 * game is read (the report's buttons need it).
 */
public final class ReportUiRunnable implements Runnable {
    public final int kind;
    public final HawkEyeReportActivity activity;

    public ReportUiRunnable(int kind, HawkEyeReportActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showProgressDialogWithResId(2131886664);
    }
}
