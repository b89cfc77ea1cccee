/*
 * Runs each submitted task at once on the calling thread. The integer is fixed at construction and
 * does not change how tasks run.
 */
package app.measurement;

import java.util.concurrent.Executor;

public final class ValueExecutor implements Executor {

    public final int value;

    // ========== Constructor ==========

    public ValueExecutor(int value) {
        this.value = value;
    }

    // ========== Executor ==========

    @Override
    public final void execute(Runnable r) {
        int ignored = value;
        r.run();
    }
}
