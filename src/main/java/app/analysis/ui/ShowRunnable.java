/*
 * Step for holding the next button: each run advances the state one node with goToNext, but only
 * while the shared pressed flag is still set.
 */
package app.analysis.ui;

import kotlin.jvm.internal.Ref;

public final class ShowRunnable implements Runnable {
    public final Ref.BooleanRef flag;
    public final ButtonsFragment owner;

    public ShowRunnable(Ref.BooleanRef flag, ButtonsFragment owner) {
        this.flag = flag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        Ref.BooleanRef pressed = this.flag;
        if (pressed.element) {
            owner.state.goToNext();
        }
    }
}
