/*
 * Receives download progress as downloaded and total counts, plus a DownloadResult.
 */
package download;

public interface DownloadListener2 {
    void onProgress(long downloaded, long total);

    void onResult(DownloadResult result);
}
