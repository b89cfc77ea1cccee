package app.guess2;

import kotlin.jvm.internal.Ref;

/**
 * One step of holding the guess screen's previous button: posted every 100 ms while the button is
 * held, it goes back a move as ConditionalShowRunnable does.
 */
public final class PlayPrevStep implements Runnable {
    public final Runnable step;

    public PlayPrevStep(Ref.BooleanRef runningFlag, GuessFragment fragment) {
        this.step = new ConditionalShowRunnable(runningFlag, fragment);
    }

    @Override
    public final void run() {
        this.step.run();
    }
}
