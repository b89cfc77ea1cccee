/*
 * Describes a downloadable item by URL, download key, local file path and download state.
 */
package download;

public interface Downloadable {
    String getDownloadUrl();

    String getUrl();

    boolean isDownloaded();

    String getFilePath();
}
