/*
 * Builds an animated GIF that replays an SGF game, then shares it. The progress dialog appears
 * first, and encoding runs on the IO dispatcher. The dialog is dismissed and the file shared only
 * after the encoder is closed. A separate Board is rebuilt from the root setup stones. Each move
 * or setup node along the next chain then adds one frame, all with the same delay and player
 * names.
 */
package app.main

import cn.garlavik.aq.R

import app.base.BaseActivity
import app.util2.BoardUtils
import com.waynejo.androidndkgif.GifEncoder
import game.startup.FileShareHelper
import go.engine.Board
import go.engine.BoardPoint
import go.engine.Candidate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sgf.SgfGame
import java.io.File

suspend fun kotlinx.coroutines.CoroutineScope.shareGif(activity: BaseActivity, game: SgfGame, gifWidth: Int, gifHeight: Int, delay: Int) {
    activity.showProgressDialogWithResId(R.string.content_generating_gif)
    val shareFileName = BoardUtils.getSgfExtensionName(game, "")
    // The GIF is named after the game's SGF-derived name with ".gif" appended.
    val gifFile = File("${StorageDirs.directoryFor(-5)}$shareFileName.gif")
    withContext(Dispatchers.IO) {
        val gifEncoder = GifEncoder().apply {
            init(gifWidth, gifHeight, gifFile.absolutePath)
        }
        // Fresh board with the game's size, komi and handicap, so replay does not touch the
        // SgfGame.
        val game2 = Board(game.boardSize, game.komi, game.handicap)
        val paint = ShareImageUtils.labelPaint
        ShareImageUtils.applyStones(game.getProperty("AB"), game.getProperty("AW"), game2)
        val bitmap = ShareImageUtils.createShareImage(gifWidth, gifHeight, game2, game.getProperty("PB"), game.getProperty("PW"))
        // First frame shows the initial setup position before any move.
        gifEncoder.encodeFrame(bitmap, delay)
        var node = game.root
        // Starts at the root itself and follows next until null; nodes that are neither moves nor
        // setups add no frame.
        do {
            val label = ShareImageUtils.labelPaint
            when {
                node.isMove() -> {
                    val point = node.coordinates
                    val candidate = Candidate().apply {
                        // Black maps to 1 and white to -1.
                        color = if (node.isBlack) 1 else -1
                        // Falls back to moveIndex when the node's moveNumber is zero or negative.
                        moveNumber = if (node.moveNumber > 0) node.moveNumber else node.moveIndex
                        displayNumber = node.moveIndex
                        this.point = BoardPoint(point[0], point[1])
                    }
                    // A pass is only recorded, so no stone is placed, but it still produces a
                    // frame.
                    if(node.isPass(game2.boardSize)){
                        game2.recordMove(candidate)
                    }else{
                        game2.playMove(candidate, hashSetOf<BoardPoint>())
                    }
                    val b = ShareImageUtils.createShareImage(gifWidth, gifHeight, game2, game.getProperty("PB"), game.getProperty("PW"))
                    gifEncoder.encodeFrame(b, delay)
                }
                node.isSetup() -> {
                    val b = node.getProperty("AB")
                    val w = node.getProperty("AW")
                    ShareImageUtils.applyStones(b, w, game2)
                    val b2 = ShareImageUtils.createShareImage(gifWidth, gifHeight, game2, game.getProperty("PB"), game.getProperty("PW"))
                    gifEncoder.encodeFrame(b2, delay)
                }
            }
            node = node.next
        } while (node != null)
        // Closing finishes the file before it is shared below.
        gifEncoder.close()
    }
    activity.dismissProgressDialog()
    FileShareHelper.shareFile(activity, gifFile, shareFileName)
}
