package ui;

import android.app.Activity;

import app.base.BaseActivity;
import cn.garlavik.aq.R;
import gtp.AnalyserFailure;

/**
 * Work posted to an activity's UI thread, chosen by code. Code 3 (the flash analysis could not use the
 * engine connection): the progress dialog is put away and the failure's text is shown.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int code;
    public final Object arg;

    public ActivityRunnable(Activity activity, int code, Object arg) {
        this.activity = activity;
        this.code = code;
        this.arg = arg;
    }

    @Override
    public final void run() {
        if (this.code == 3 && this.activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) this.activity;
            baseActivity.dismissProgressDialog();
            AnalyserFailure failure = (AnalyserFailure) this.arg;
            baseActivity.showMessageDialog(failure.text, baseActivity.getString(R.string.dialog_confirm));
        }
    }
}
