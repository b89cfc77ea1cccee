/*
 * Reads an SGF file into a game tree off the main thread, then hands that tree to the photo-count
 * activity's board views and game holder and opens its score panel.
 */
package app.photocount

import app.game.BoardViewListener
import app.sgf.SgfParser
import app.util.isChinaLocale
import cn.garlavik.aq.module.photocount.PhotoCountActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.FileInputStream

internal class LoadSgfTask(private val activity: PhotoCountActivity, private val sgfPath: String) {
    suspend fun load() {
        // Only the file read and parse run on Dispatchers.IO; the view updates below run back on
        // the caller's dispatcher.
        val gameTree = withContext(Dispatchers.IO) {
            SgfParser.parseStream(BufferedInputStream(FileInputStream(sgfPath)), "UTF-8")
        }
        // When isChinaLocale is false, japanese rules and 6.5 komi replace whatever the file set.
        if (!isChinaLocale) {
            gameTree.rules = "japanese"
            gameTree.komi = 6.5f
        }
        activity.boardView.boardSize = gameTree.boardSize
        activity.terrainMapView.boardSize = gameTree.boardSize
        activity.gameHolder.attachTree(gameTree)
        activity.gameHolder.boardListener = BoardViewListener(activity.boardView)
        activity.gameHolder.stateListener = activity.scorePage.value
        activity.gameHolder.goToPreviousMove()
        activity.showScorePanel(2131297231)
    }
}
