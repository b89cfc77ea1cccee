package app.weights;

/**
 * Where a weight's download stands: running, or stopped by the user (SUSPEND).
 */
public enum DownloadStatus {
    DOWNLOADING,
    SUSPEND
}
