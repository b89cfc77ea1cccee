package app.guess2;

import kotlin.jvm.internal.Ref;

/**
 * One step of holding the guess screen's next button: posted every 100 ms while the button is held,
 * it plays the next move as ConditionalHideRunnable does.
 */
public final class PlayNextStep implements Runnable {
    public final Runnable step;

    public PlayNextStep(Ref.BooleanRef runningFlag, GuessFragment fragment) {
        this.step = new ConditionalHideRunnable(runningFlag, fragment);
    }

    @Override
    public final void run() {
        this.step.run();
    }
}
