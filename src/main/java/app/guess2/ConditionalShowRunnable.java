/*
 * Runnable that steps the GuessFragment's controller back with goPrevious, but only if the shared
 * flag is still set when it runs.
 */
package app.guess2;

import kotlin.jvm.internal.Ref;

public final class ConditionalShowRunnable implements Runnable {
    public final Ref.BooleanRef flag;
    public final GuessFragment owner;

    public ConditionalShowRunnable(Ref.BooleanRef booleanRef, GuessFragment guessFragment) {
        this.flag = booleanRef;
        this.owner = guessFragment;
    }

    @Override
    public final void run() {
        // The flag is read at run time, so clearing it after posting cancels the effect of a run
        // that is already queued.
        if (this.flag.element) {
            this.owner.gameController.goPrevious();
        }
    }
}
