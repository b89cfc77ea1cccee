/*
 * Loads one work spec from the WorkManager database and, if it exists and has constraints,
 * registers it with the foreground dispatcher's constraint tracking.
 */
package app.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class ForegroundStateUpdater implements Runnable {
    public final SystemForegroundDispatcher processor;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public ForegroundStateUpdater(SystemForegroundDispatcher foregroundProcessor, WorkDatabase workDatabase, String str) {
        this.processor = foregroundProcessor;
        this.workDatabase = workDatabase;
        this.workSpecId = str;
    }

    @Override
    public final void run() {
        WorkSpec workSpec = ((WorkSpecDao_Impl) this.workDatabase.workSpecDao()).getWorkSpec(this.workSpecId);
        // A missing id or a spec without constraints leaves the dispatcher untouched.
        if (workSpec != null && workSpec.hasConstraints()) {
            // Holding the dispatcher's lock keeps the map, the tracked collection and the tracker
            // update together for any other code that locks mLock.
            synchronized (this.processor.mLock) {
                this.processor.mWorkSpecById.put(this.workSpecId, workSpec);
                this.processor.mTrackedWorkSpecs.add(workSpec);
                SystemForegroundDispatcher foregroundProcessor = this.processor;
                // The tracker is given the whole tracked collection, not just the new spec, so
                // specs added earlier stay tracked.
                foregroundProcessor.mConstraintsTracker.replace(foregroundProcessor.mTrackedWorkSpecs);
            }
        }
    }
}
