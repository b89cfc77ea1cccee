/*
 * Ties one downloadable to the listeners waiting on it, a result record that starts at state -1,
 * and the task running it, if any. Two jobs are equal when their downloadables report the same
 * download URL.
 */
package download;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DownloadJob {
  public final Downloadable downloadable;
  /**
   * Copy-on-write, so a loop notifying listeners walks a snapshot even if a listener is removed
   * meanwhile.
   */
  public final CopyOnWriteArrayList<DownloadListener2> listeners;
  public final DownloadResult result;
  public DownloadTask task;

  public DownloadJob(Downloadable downloadable) {
    this.downloadable = downloadable;
    this.result = new DownloadResult(downloadable.getUrl());
    this.listeners = new CopyOnWriteArrayList<>();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!Intrinsics.areEqual(DownloadJob.class, o.getClass())) {
      return false;
    }
    DownloadJob other = (DownloadJob) o;
    Downloadable otherDownloadable = other.downloadable;
    return Intrinsics.areEqual(downloadable.getDownloadUrl(),
        otherDownloadable != null ? otherDownloadable.getDownloadUrl() : null);
  }

  @Override
  public final int hashCode() {
    return downloadable.hashCode() + 31;
  }
}
