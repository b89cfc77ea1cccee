/*
 * Connects one running DownloadTask back to its job and manager. Progress goes to every listener
 * on the job. A result first frees a running slot and removes the job from the list. Success
 * (state 3) then passes to the manager. Any other state marks the job failed (state 4), notifies
 * and clears its listeners, and starts the next waiting job.
 */
package download;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class JobListener implements DownloadListener2 {
    public final DownloadJob job;
    public final DownloadManager manager;

    public JobListener(DownloadJob job, DownloadManager manager) {
        this.job = job;
        this.manager = manager;
    }

    @Override
    public final void onProgress(long downloaded, long total) {
        Iterator<DownloadListener2> it = this.job.listeners.iterator();
        while (it.hasNext()) {
            it.next().onProgress(downloaded, total);
        }
    }

    @Override
    public final void onResult(DownloadResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.manager.adjustRunningCount(-1);
        this.manager.jobs.remove(this.job);
        if (result.state == 3) {
            this.manager.onJobSucceeded(this.job);
            return;
        }
        Intrinsics.checkNotNullParameter(this.job.downloadable.getUrl() + " download job failed.", "msg");
        this.job.result.state = 4;
        Iterator<DownloadListener2> it = this.job.listeners.iterator();
        while (it.hasNext()) {
            it.next().onResult(this.job.result);
        }
        this.job.listeners.clear();
        this.manager.startNextJob();
    }
}
