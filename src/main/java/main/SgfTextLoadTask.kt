/*
 * Opens SGF text pasted into the home screen's link dialog: parses it on the IO dispatcher and saves
 * it under a timestamped name beside the downloaded games (as webKifuLoad does), then passes the
 * saved path and the game to onLoaded. Text that holds no game opens nothing.
 */
package main

import app.main.StorageDirs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sgf.SgfFiles
import sgf.SgfGame
import java.io.File
import kotlin.coroutines.Continuation

class SgfTextLoadTask(
    private val onLoaded: (String, SgfGame) -> Unit,
    private val text: String,
) : suspend (CoroutineScope) -> Unit {
    /** The form UrlInputClickListener launches (its last argument is the unused completion). */
    constructor(onLoaded: (String, SgfGame) -> Unit, text: String, completion: Continuation<*>?) : this(onLoaded, text)

    override suspend fun invoke(scope: CoroutineScope) {
        val loaded = withContext(Dispatchers.IO) {
            try {
                val game = SgfFiles.parse(text)
                val file = File(StorageDirs.directoryFor(-3), "${System.currentTimeMillis()}.sgf")
                SgfFiles.writeToFile(game, file)
                Pair(file.absolutePath, game)
            } catch (e: RuntimeException) {
                null
            }
        }
        loaded?.let { onLoaded(it.first, it.second) }
    }
}
