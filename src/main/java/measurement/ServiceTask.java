/*
 * base for queued service calls: it captures both clocks at construction, then on run executes the
 * call unless the context is disabled and reports any exception.
 */
package measurement;

import android.os.RemoteException;
import android.os.SystemClock;

public abstract class ServiceTask implements Runnable {
    public final ServiceContext context;
    public final long createdAtMillis;
    public final boolean flagged;
    public final long createdAtRealtime;

    public ServiceTask(ServiceContext context, boolean flagged) {
        this.context = context;
        this.createdAtMillis = System.currentTimeMillis();
        this.createdAtRealtime = SystemClock.elapsedRealtime();
        this.flagged = flagged;
    }

    public abstract void execute() throws RemoteException;

    public void afterRun() {
    }

    @Override
    public final void run() {
        ServiceContext serviceContext = context;
        // afterRun runs only when the context is disabled or execute throws; a normal return skips
        // it.
        if (serviceContext.disabled) {
            afterRun();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            // the error is reported along with flagged and is not rethrown.
            serviceContext.reportError(e, false, flagged);
            afterRun();
        }
    }
}
