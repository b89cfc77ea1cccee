package app.main

import app.util2.formatDecimal
import download.DownloadModule
import download.DownloadResult
import download.ZipDownloadable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun preload(): DownloadResult {
    val zipDownloadable = ZipDownloadable(
        url = OpeningBook.zipUrl,
        targetFile = OpeningBook.zipFile.absolutePath,
        destDir = OpeningBook.filesDir.absolutePath
    )
    val result = DownloadModule.downloader.enqueueDownload(zipDownloadable) { current, total ->
        "开局库文件下载中: ${(current * 1.0f / total).formatDecimal(2)}"
    }
    if (result.state == 3) {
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
