package app.foreground;

import app.workmodel.WorkSpecDaoImpl;
import app.workmodel.WorkSpecRecord;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.a_2;

public final class ForegroundStateUpdater implements Runnable {
    public final a_2 processor;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public ForegroundStateUpdater(a_2 foregroundProcessor, WorkDatabase workDatabase, String str) {
        this.processor = foregroundProcessor;
        this.workDatabase = workDatabase;
        this.workSpecId = str;
    }

    @Override
    public final void run() {
        WorkSpecRecord workSpec = ((WorkSpecDaoImpl) this.workDatabase.n()).getWorkSpec(this.workSpecId);
        if (workSpec != null && workSpec.hasConstraints()) {
            synchronized (this.processor.c) {
                this.processor.f.put(this.workSpecId, workSpec);
                this.processor.g.add(workSpec);
                a_2 foregroundProcessor = this.processor;
                foregroundProcessor.h.c(foregroundProcessor.g);
            }
        }
    }
}
