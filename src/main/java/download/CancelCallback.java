/*
 * Handles the cancellation of one caller waiting on a download. It removes that caller's listener
 * from the job that matches the downloadable. If other listeners remain, the job keeps running.
 * When none remain, it cancels the job's task, marks the job waiting, frees a running slot and
 * drops the job from the manager's list. It then asks the manager to start the next waiting job.
 */
package download;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CancelCallback extends Lambda implements Function1 {
    public final DownloadManager manager;
    public final DownloadContinuation listener;
    public final Downloadable downloadable;

    public CancelCallback(DownloadManager downloadManager, Downloadable downloadable, DownloadContinuation downloadContinuation) {
        super(1);
        this.manager = downloadManager;
        this.downloadable = downloadable;
        this.listener = downloadContinuation;
    }

    @Override
    public final Object invoke(Object obj) {
        removeListener((Throwable) obj);
        return Unit.INSTANCE;
    }

    private void removeListener(Throwable cancellationException) {
        DownloadManager downloadManager = this.manager;
        Downloadable downloadable = this.downloadable;
        DownloadContinuation downloadContinuation = this.listener;
        // Returns without side effects when the manager holds no job with this download URL.
        DownloadJob job = downloadManager.findJob(downloadable);
        if (job == null) {
            return;
        }
        CopyOnWriteArrayList<DownloadListener2> listeners = job.listeners;
        if (listeners == null) {
            return;
        }
        listeners.remove(downloadContinuation);
        if (!listeners.isEmpty()) {
            return;
        }
        DownloadManager downloadManager2 = this.manager;
        Downloadable downloadable2 = this.downloadable;
        // Looked up again before teardown; if the job is gone by now, only startNextJob runs.
        DownloadJob jobToCancel = downloadManager2.findJob(downloadable2);
        if (jobToCancel != null) {
            Intrinsics.checkNotNullParameter(jobToCancel.downloadable.getUrl() + " download job canceled.", "msg");
            DownloadTask someTask = jobToCancel.task;
            if (someTask != null) {
                // The flag ends the task's read and retry loops, and clearing its listener stops
                // further progress and result posts to this job.
                someTask.cancelled.set(true);
                someTask.listener = null;
            }
            jobToCancel.task = null;
            jobToCancel.result.state = 0;
            jobToCancel.listeners.clear();
            this.manager.adjustRunningCount(-1);
            this.manager.jobs.remove(jobToCancel);
        }
      // Runs even when the second lookup found nothing, so a free slot can still go to a waiting
      // job.
      this.manager.startNextJob();

    }
}
