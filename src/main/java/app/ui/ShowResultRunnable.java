package app.ui;

import app.util3.ToastUtil;

import cn.garlavik.aq.R;

/**
 * Runs on the UI thread what the duel screen's game loading (app.cynonex.StartGameCoroutine) posts,
 * chosen by kind: 1 tells that the SGF file it was opened with could not be read (a new game is
 * set up instead).
 */
public final class ShowResultRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ShowResultRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ToastUtil.showToast((android.content.Context) target, R.string.toast_import_sgf_failed);
                return;
            default:
                return;
        }
    }
}
