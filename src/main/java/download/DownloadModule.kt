package download

import app.util2.BoardUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The app's one download manager for the files it fetches (the opening book ...). */
object DownloadModule {
    @JvmField
    val downloader = DownloadManager()
}

/**
 * Queues the download (or joins the one running for the same address) and waits for its result;
 * [onProgress] gets the downloaded and total byte counts (BoardUtils.awaitDownload).
 */
suspend fun DownloadManager.enqueueDownload(
    downloadable: Downloadable,
    preempt: Boolean = false,
    onProgress: (Long, Long) -> Any?
): DownloadResult = suspendCoroutineUninterceptedOrReturn<Any?> {
    BoardUtils.awaitDownload(this, downloadable, preempt, onProgress, it, 0)
} as DownloadResult

/** The folder the downloaded zip is unzipped into (the downloadable's key). */
val ZipDownloadable.destDir: String get() = key

/** Unzips the downloaded file into [destDir] (UnzipCoroutine); false when there is none or it fails. */
suspend fun ZipDownloadable.unzip(): Boolean = coroutineScope {
    @Suppress("UNCHECKED_CAST")
    (UnzipCoroutine(this@unzip, null) as suspend CoroutineScope.() -> Any?).invoke(this) as Boolean
}
