/*
 * Schedules download jobs, starting new ones only while runningCount is below maxConcurrent (4).
 * Job states used here are 0 waiting, 1 running and 3 succeeded. startJob finishes a job at once
 * if its file exists, skips it if a live task is attached, parks it as waiting when slots are
 * full, or else takes a slot and submits a new DownloadTask. JobListener and CancelCallback call
 * back into startNextJob, which purges downloaded jobs and starts the first waiting one.
 */
package download;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

public final class DownloadManager {
    private static final int DEFAULT_MAX_CONCURRENT = 4;

    public final OkHttpClient client;
    public final int maxConcurrent;
    public final AtomicInteger runningCount;
    /**
     * A synchronized wrapper: single calls lock themselves, but iteration and removeAll must hold
     * the list's lock, as findJob, startNextJob and removeMatching do.
     */
    public final List<DownloadJob> jobs;

    public DownloadManager() {
        this((OkHttpClient) DownloadTask.defaultClientLazy.getValue());
    }

    public DownloadManager(OkHttpClient okHttpClient) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        this.client = okHttpClient;
        this.maxConcurrent = DEFAULT_MAX_CONCURRENT;
        this.runningCount = new AtomicInteger(0);
        this.jobs = Collections.synchronizedList(new ArrayList<DownloadJob>());
    }

    public void startJob(DownloadJob job) {
        Downloadable downloadable = job.downloadable;
        if (downloadable.isDownloaded()) {
            onJobSucceeded(job);
            return;
        }
        DownloadTask task = job.task;
        // An attached task that is not cancelled means the job is already under way, so no second
        // task is made.
        if (task != null && !task.cancelled.get()) {
            Intrinsics.checkNotNullParameter(downloadable.getUrl() + " download job started.", "msg");
            return;
        }
        // With all slots taken the job is marked waiting (state 0) for startNextJob to pick up
        // later.
        if (runningCount.get() >= maxConcurrent) {
            job.result.state = 0;
            Intrinsics.checkNotNullParameter(downloadable.getUrl() + " download job waiting.", "msg");
            return;
        }
        adjustRunningCount(1);
        job.result.state = 1;
        Intrinsics.checkNotNullParameter(downloadable.getUrl() + " download job starting.", "msg");
        DownloadTask jobTask = new DownloadTask(downloadable.getUrl(), downloadable.getFilePath(), client);
        // The listener is attached before submit, so the task's result always reaches JobListener.
        jobTask.listener = new JobListener(job, this);
        jobTask.executor.submit(jobTask);
        job.task = jobTask;
    }

    public void onJobSucceeded(DownloadJob job) {
        Intrinsics.checkNotNullParameter(job.downloadable.getUrl() + " download job succeed.", "msg");
        // Every listener receives the same result object; clearing afterwards keeps any of them
        // from being notified twice.
        job.result.state = 3;
        CopyOnWriteArrayList<DownloadListener2> listeners = job.listeners;
        for (DownloadListener2 listener : listeners) {
            listener.onResult(job.result);
        }
        job.listeners.clear();
        startNextJob();
    }

    public void startNextJob() {
        List jobs = this.jobs;
        Intrinsics.checkNotNullExpressionValue(jobs, "jobs");
        // Jobs whose files already exist are purged first so they are never restarted.
        removeMatching(jobs, DownloadedFilter.INSTANCE);
        if (this.runningCount.get() < this.maxConcurrent) {
            List list = this.jobs;
            Intrinsics.checkNotNullExpressionValue(list, "jobs");
            synchronized (list) {
                List list1 = this.jobs;
                Intrinsics.checkNotNullExpressionValue(list1, "jobs");
                DownloadJob waitingJob = null;
                Iterator iterator = ((Iterable) list1).iterator();
                while (iterator.hasNext()) {
                    DownloadJob candidate = (DownloadJob) iterator.next();
                    // Only the first waiting job in list order starts, so each call starts at most
                    // one job.
                    if (candidate.result.state == 0) {
                        waitingJob = candidate;
                        break;
                    }
                }
                if (waitingJob != null) {
                    startJob(waitingJob);
                }
            }
        }

    }

    public void adjustRunningCount(int delta) {
        if (delta > 0) {
            runningCount.incrementAndGet();
        } else if (runningCount.get() > 0) {
            runningCount.decrementAndGet();
        }
    }

    public DownloadJob findJob(Downloadable downloadable) {
        Intrinsics.checkNotNullParameter(downloadable, "downloadable");
        List jobs = this.jobs;
        Intrinsics.checkNotNullExpressionValue(jobs, "jobs");
        DownloadJob found = null;
        List list = (List) jobs;
        synchronized (list) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                DownloadJob job = (DownloadJob) iterator.next();
                // Matches by download URL, the same rule DownloadJob.equals uses.
                if (Intrinsics.areEqual(job.downloadable.getDownloadUrl(), downloadable.getDownloadUrl())) {
                    found = job;
                    break;
                }
            }
        }
        return found;
    }


    public static void removeMatching(List list, DownloadedFilter predicate) {
        synchronized (list) {
            CollectionsKt.removeAll(list, predicate);
        }
    }
}
