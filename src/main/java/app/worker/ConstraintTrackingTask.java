/*
 * Settles a ConstraintTrackingWorker's result from a given future. Under the worker's lock it
 * reports a retry if the constraints have been flagged as unmet; otherwise it makes the worker's
 * own future follow the given one.
 */
package app.worker;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public final class ConstraintTrackingTask implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final ListenableFuture completer;

    public ConstraintTrackingTask(ConstraintTrackingWorker worker, ListenableFuture future) {
        this.worker = worker;
        this.completer = future;
    }

    @Override
    public final void run() {
        // Holding mLock keeps the flag check and the choice of result in one step, relative to any
        // other code that locks the same object.
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                ConstraintTrackingWorker constraintTrackingWorker = worker;
                ListenableWorker.Result retryResult = ListenableWorker.Result.retry();
                // Returning here means the given future is never attached, so its later outcome
                // does not reach the worker's result.
                constraintTrackingWorker.mFuture.set(retryResult);
                return;
            }
            worker.mFuture.setFuture(completer);
        }
    }
}
