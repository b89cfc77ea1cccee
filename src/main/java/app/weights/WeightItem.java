package app.weights;

import download.DownloadTask;

/**
 * One part of a weight's download: the download task and how far it has got, in percent.
 */
public final class WeightItem {
    public final Progress task;

    public WeightItem(DownloadTask download) {
        this.task = new Progress(download);
    }

    public static final class Progress {
        public final DownloadTask download;
        public float progress;

        public Progress(DownloadTask download) {
            this.download = download;
        }
    }
}
