package runnables;

import app.ui2.SgfFileLoader;
import app.util3.ToastUtil;
import cn.garlavik.aq.R;

/** On the main thread (kind 4): the SGF file at path could not be read. */
public final class MultiRunnable implements Runnable {
    public final SgfFileLoader owner;
    public final int kind;
    public final String path;

    public MultiRunnable(SgfFileLoader owner, int kind, String path) {
        this.owner = owner;
        this.kind = kind;
        this.path = path;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ToastUtil.showToast(owner.activity, R.string.toast_import_sgf_failed);
        }
    }
}
