/*
 * Describes a zip archive to fetch: its URL, the target file path, and a key that UnzipCoroutine
 * passes on for extraction. The URL serves as both display and download URL. It counts as
 * downloaded as soon as a file exists at the path.
 */
package download;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ZipDownloadable implements Downloadable {

    public final String zipUrl;
    public final String filePath;
    public final String key;

    public ZipDownloadable(String zipUrl, String filePath, String key) {
        Intrinsics.checkNotNullParameter(zipUrl, "zipUrl");

        this.key = key;
        this.zipUrl = zipUrl;
        this.filePath = filePath;

    }

    @Override
    public final String getDownloadUrl() {
        return getUrl();
    }

    @Override
    public final String getUrl() {
        return this.zipUrl;
    }

    @Override
    public final boolean isDownloaded() {
        return new File(getFilePath()).exists();
    }

    @Override
    public final String getFilePath() {
        return this.filePath;
    }
}
