/*
 * Describes a downloadable item by URL, MIME type, local file path and cache state.
 */
package download;

public interface Downloadable {
    String getMimeType();

    String getUrl();

    boolean isCached();

    String getFilePath();
}
