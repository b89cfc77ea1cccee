/*
 * A value record of a download's state code, URL and local file path, with equality, hashing and a
 * readable string form. The one-argument constructor starts at state -1 with an empty path. A null
 * url or path is rejected at construction.
 */
package download;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadResult {
  public int state;
  public final String url;
  public String filePath;

  public DownloadResult(String url) {
    this(-1, url, "");
  }

  public DownloadResult(int state, String url, String filePath) {
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(filePath, "path");
    this.state = state;
    this.url = url;
    this.filePath = filePath;
  }

  @Override
  public final String toString() {
    int state = this.state;
    String path = this.filePath;
    StringBuilder sb = new StringBuilder("DownloadResult(state=");
    sb.append(state);
    sb.append(", url=");
    return sb.append(this.url).append(", path=").append(path).append(")").toString();
  }

  @Override
  public final int hashCode() {
    // Combines state, url and path with the usual 31 multiplier, matching the three fields equals
    // compares.
    int hash = this.state * 31;
    hash = (this.url.hashCode() + hash) * 31;
    return this.filePath.hashCode() + hash;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DownloadResult)) {
      return false;
    }
    DownloadResult downloadResult = (DownloadResult) obj;
    return this.state == downloadResult.state && this.url.equals(downloadResult.url) && this.filePath.equals(downloadResult.filePath);
  }
}
