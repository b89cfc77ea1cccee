/*
 * A Glide model loader that renders a ProPredictGame's board position into a JPEG input stream.
 * Factory builds the loader, and buildLoadData keys each load by the game object and hands Glide a
 * BoardImageFetcher. The fetcher inflates a BoardView without a parent, adds a stone for each
 * occupied point, sizes the view to a fixed 540x540, captures it as a bitmap and compresses it.
 * The stream is kept in the fetcher so cleanup can close it after Glide has read it.
 */
package cn.garlavik.aq.module.common

import cn.garlavik.aq.AhQGoApplication
import cn.garlavik.aq.R
import cn.garlavik.aq.module.guess.ProPredictGame
import cn.garlavik.lib.go.board.BoardView
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import extensions.ViewBitmap
import go.engine.BoardPoint
import go.engine.Candidate
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class GameModelLoader2 : ModelLoader<ProPredictGame, InputStream> {
    override fun handles(model: ProPredictGame): Boolean {
        return true
    }

    override fun buildLoadData(model: ProPredictGame, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        // ObjectKey bases cache identity on the game's equals and hashCode, so equal games share
        // one cached image.
        val key = ObjectKey(model)
        return ModelLoader.LoadData(key, BoardImageFetcher(model))
    }

    class BoardImageFetcher(val game: ProPredictGame) : DataFetcher<InputStream> {

        /**
         * Assigned by loadData and closed by cleanup; it stays null if no load has run.
         */
        var inputStream: ByteArrayInputStream? = null

        override fun getDataClass(): Class<InputStream> {
            return InputStream::class.java
        }

        override fun cleanup() {
            if (inputStream != null) {
                try {
                    inputStream!!.close()
                } catch (e: IOException) {
                }

            }
        }

        override fun getDataSource(): DataSource {
            return DataSource.LOCAL
        }


        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val position = game.position
            val context = AhQGoApplication.ContextHolder.getContext()
            val boardView = LayoutInflater.from(context).inflate(R.layout.layout_board_view, null) as BoardView

            boardView.setBoardSize(BOARD_SIZE)
            boardView.setDrawCoordinateStyle(2)
            // The board is square, so the smaller side bounds the drawing area; with 540 and 19
            // this gives about 28.42 pixels per square.
            val copyLength = Math.min(BOARD_WIDTH, BOARD_HEIGHT)

            boardView.squareSize = copyLength.toFloat() / BOARD_SIZE// 以格为单位

            // position is read as a flat row-by-row sequence of 19x19 cells. index is turned into
            // x = index % 19 and y = 18 - index / 19, so index 0 maps to (0, 18) and index 20 maps
            // to (1, 17).
            var index = 0
            for (stone in position) {
                val x = index % BOARD_SIZE
                val y = BOARD_SIZE - 1 - index / BOARD_SIZE
                // Cell value 1 becomes candidate color 1 and value 2 becomes -1. Any other value
                // adds no stone but still advances index, so empty points keep later stones in
                // place.
                if (stone == 1) {
                    val candidate = Candidate()
                    candidate.color = 1
                    candidate.point = BoardPoint(x, y)
                    boardView.addStone(candidate)
                } else if (stone == 2) {
                    val candidate = Candidate()
                    candidate.color = -1
                    candidate.point = BoardPoint(x, y)
                    boardView.addStone(candidate)
                }
                index++
            }

            // 设置布局的大小
            boardView.layout(0, 0, BOARD_WIDTH, BOARD_HEIGHT)
            boardView.measure(View.MeasureSpec.makeMeasureSpec(BOARD_WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(BOARD_HEIGHT, View.MeasureSpec.EXACTLY))
            boardView.layout(0, 0, boardView.measuredWidth, boardView.measuredHeight)

            val bitmap = ViewBitmap.toBitmap2(boardView)

            val baos = ByteArrayOutputStream()
            // JPEG at quality 100. Glide decodes the stream that is passed to onDataReady right
            // after this call.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            inputStream = ByteArrayInputStream(baos.toByteArray())
            callback.onDataReady(inputStream)
        }

        override fun cancel() {

        }

        companion object {
            private const val BOARD_SIZE = 19
            private const val BOARD_WIDTH = 540
            private const val BOARD_HEIGHT = 540
        }
    }

    class Factory : ModelLoaderFactory<ProPredictGame, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ProPredictGame, InputStream> {
            return GameModelLoader2()
        }

        override fun teardown() {
        }
    }
}
