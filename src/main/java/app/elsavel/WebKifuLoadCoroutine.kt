/*
 * Downloads SGF text on the IO dispatcher, parses it and saves it under a timestamped name. It
 * then reports either the saved path with the parsed game, or failure, to the caller's callbacks.
 */
package app.elsavel

import app.main.StorageDirs
import app.net.ServiceCaller
import app.netconfig.ServiceSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sgf.SgfFiles
import sgf.SgfGame
import java.io.File
import kotlin.jvm.internal.Ref.ObjectRef

suspend fun webKifuLoad(
    url: String,
    onLoaded: (filePath: String, sgfGame: SgfGame) -> Unit,
    onFailed: () -> Unit
) {
    val result = withContext(Dispatchers.IO) {
        val t0 = System.currentTimeMillis()
        // The task receives this holder, and its element is read after the call returns; null or
        // empty content counts as failure.
        val sgf = ObjectRef<String>()

        ServiceCaller.call(WebKifuService::class.java, ServiceSettings, SgfDownloadTask(url, sgf))
        // Load timing message; it is built but not logged
        val elapsed = "loadSgf:" + (System.currentTimeMillis() - t0)
        val content = sgf.element
        when {
            content != null && content.length != 0 -> {

                val gameTag = SgfFiles.parse(content)

                // The file goes in StorageDirs.directoryFor(-3) and is named after the current
                // time in milliseconds.
                val f = java.io.File(
                    StorageDirs.directoryFor(-3),
                    "${System.currentTimeMillis()}.sgf"
                )

                SgfFiles.writeToFile(gameTag, f)

                Pair(f.absolutePath, gameTag)
            }
            else -> null
        }
    }
    // The callbacks run after withContext returns, in the caller's context rather than inside the
    // IO block.
    result?.let {
        onLoaded(it.first, it.second)
    } ?: onFailed()
}
