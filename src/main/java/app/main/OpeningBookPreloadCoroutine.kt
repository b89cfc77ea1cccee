/*
 * Downloads the opening-book zip with a progress message, unpacks it on the IO dispatcher when the
 * result's state is 3, and turns an unpack failure into state 4; a coroutine class exposes this as
 * a two-argument function.
 */
package app.main

import app.util2.formatDecimal
import download.DownloadModule
import download.DownloadResult
import download.ZipDownloadable
import download.destDir
import download.enqueueDownload
import download.unzip
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun preload(): DownloadResult {
    val zipDownloadable = ZipDownloadable(
        OpeningBook.zipUrl.value as String,
        (OpeningBook.zipFile.value as File).absolutePath,
        OpeningBook.filesDir.absolutePath
    )
    // The fraction is computed in floats, so current 512 of total 1024 gives 0.5; a total of zero
    // gives NaN or Infinity rather than an exception.
    val result = DownloadModule.downloader.enqueueDownload(zipDownloadable) { current, total ->
        "开局库文件下载中: ${(current * 1.0f / total).formatDecimal(2)}"
    }
    if (result.state == 3) {
        // Unpacking is blocking file work, so it runs off the caller's dispatcher.
        val unzipped = withContext(Dispatchers.IO) {
            zipDownloadable.unzip()
        }
        // A failed unzip marks the result with state 4 and removes the path
        if (!unzipped) {
            result.state = 4
            File(zipDownloadable.destDir).delete()
        }
    }
    return result
}

/** The opening book's download (OpeningBook.ensureBookDownloaded starts it with async): runs [preload]. */
class OpeningBookPreloadCoroutine(arity: Int, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<DownloadResult>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<DownloadResult>): Any? {
        // The lambda is called through its continuation-taking form, so it returns either the
        // result or a suspension marker.
        val block: suspend () -> DownloadResult = { preload() }
        @Suppress("UNCHECKED_CAST")
        return (block as (Continuation<DownloadResult>) -> Any?)(continuation)
    }
}
