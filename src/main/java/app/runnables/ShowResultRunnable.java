package app.runnables;

import app.base.ActivityModule;
import app.ui2.SgfFileLoader;

/** On the main thread (kind 2): the SGF the board photo was read into is opened. */
public final class ShowResultRunnable implements Runnable {
    public final int kind;
    public final ActivityModule owner;
    public final String file;

    public ShowResultRunnable(int kind, ActivityModule owner, String file) {
        this.kind = kind;
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void run() {
        if (kind == 2) {
            SgfFileLoader.loadSgfAsync((SgfFileLoader) owner, file, null, false, 6);
        }
    }
}
