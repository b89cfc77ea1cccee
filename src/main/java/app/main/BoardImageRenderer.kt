/*
 * Renders a Go position to a Bitmap off screen. It inflates a BoardView, configures coordinates,
 * numbering and shadows, and adds every stone of every chain in the Board. It then forces measure
 * and layout at a fixed 540 pixels square before drawing the view.
 */
package app.main

import cn.garlavik.aq.R

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import cn.garlavik.aq.AhQGoApplication
import cn.garlavik.lib.go.board.BoardView
import extensions.ViewBitmap
import go.engine.Board

/**
 * 内存中渲染棋盘为Bitmap
 */
object BoardImageRenderer {
    @JvmStatic
    fun renderBoard(game: Board): Bitmap {
        // Uses the application instance, so rendering needs no activity or window.
        val context = AhQGoApplication.instance
        val boardView = LayoutInflater.from(context).inflate(R.layout.view_board, null) as BoardView
        val boardSize = 540
        boardView.setBoardSize(game.boardSize)
        boardView.setDrawCoordinateStyle(2)
        boardView.setDrawNumberStyle(0)
        // Square size is 540 divided by the line count; for example, 19 lines gives about 28.4
        // pixels per square.
        boardView.setSquareSize(Math.min(boardSize, boardSize).toFloat() / game.boardSize)
        boardView.isStoneShadowOn =false
        game.chains.forEach { chain -> chain.stones.forEach { stone -> boardView.addStone(stone) } }
        boardView.layout(0, 0, boardSize, boardSize)
        boardView.measure(
            View.MeasureSpec.makeMeasureSpec(boardSize, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(boardSize, View.MeasureSpec.EXACTLY)
        )
        // With EXACTLY specs the measured size is 540 by 540, so ViewBitmap draws a square board.
        boardView.layout(0, 0, boardView.measuredWidth, boardView.measuredHeight)
        return ViewBitmap.toBitmap2(boardView)
    }

}
