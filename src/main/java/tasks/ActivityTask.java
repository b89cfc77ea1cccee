package tasks;

import android.app.Activity;

import app.base.BaseActivity;

/**
 * Work posted to an activity's UI thread, chosen by code. Code 4 (the flash analysis has finished): the
 * progress dialog is put away.
 */
public final class ActivityTask implements Runnable {
    public final int code;
    public final Activity activity;

    public ActivityTask(int code, Activity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.code == 4 && this.activity instanceof BaseActivity) {
            ((BaseActivity) this.activity).dismissProgressDialog();
        }
    }
}
