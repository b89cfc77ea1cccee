/*
 * Runs each submitted task at once on the calling thread, with no queue.
 */
package app.measurement;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    // ========== Executor ==========

    @Override
    public final void execute(Runnable r) {
        r.run();
    }
}
