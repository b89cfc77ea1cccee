package app.switcher;

import cn.garlavik.aq.view.MyTextSwitcher;

/**
 * Run on the UI thread by the notice timer: shows the switcher's current notice. The kind is the
 * number the timer passes (6).
 */
public final class SwitcherUpdate implements Runnable {
    public final int kind;
    public final MyTextSwitcher switcher;

    public SwitcherUpdate(int kind, MyTextSwitcher switcher) {
        this.kind = kind;
        this.switcher = switcher;
    }

    @Override
    public void run() {
        switcher.showCurrent();
    }
}
