/*
 * Writes a ByteBuffer to a file for Glide, returning false and logging at debug level when the
 * write throws, and carries a companion of separate static helpers. The helpers run a request and
 * parse its response into a Triple of request, response and outcome, compile GL shaders, treat
 * (-1, -1) as an unset board size, create and intercept coroutines, lower-case text without
 * depending on locale, tie LiveData observation to a lifecycle, and read pairs of longs from a kL.
 * The helpers share no state; the two companion flags are the only mutable fields.
 */
package app.imageutil

import android.graphics.drawable.Drawable
import android.net.Uri
import android.opengl.GLES20
import android.util.Log
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.observe.ObserverWrapper
import cn.garlavik.aq.core.IConfig
import cn.garlavik.aq.core.engine.kata.local.LocalKataConfig
import cn.garlavik.aq.core.engine.leela.local.LocalLeelaConfig
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.util.ByteBufferUtil
import go.engine.BoardPoint
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Locale

open class BoardCoords : Encoder<ByteBuffer> {

    /**
     * Returns true only when ByteBufferUtil.toFile completes; an IOException is caught so the
     * caller gets a failed write instead of an exception.
     */
    override fun encode(data: ByteBuffer, file: File, options: Options): Boolean {
        return try {
            ByteBufferUtil.toFile(data, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }

    companion object
    {

        // Mutable flags shared by every caller; none of the helpers shown here read them.
        var enabledA: Boolean = false

        var enabledB: Boolean = false

        // Throws a bare IllegalArgumentException with no message when z is false.
        @JvmStatic
        fun require(z: Boolean) {
            if (!z) throw IllegalArgumentException()
        }

        // Creates and compiles a shader of the given GL type and returns its handle. If creation
        // returns 0, the reason stays "none". If compilation fails, the info log is kept, the
        // shader is deleted and the handle is reset. Both cases end in a RuntimeException that
        // carries the reason. A current GL context is needed on the calling thread.
        @JvmStatic
        fun compileShader(type: Int, str: String): Int {
            var glCreateShader = 0
            var str2 = "none"
            glCreateShader = GLES20.glCreateShader(type)
            if (glCreateShader != 0) {
                GLES20.glShaderSource(glCreateShader, str)
                GLES20.glCompileShader(glCreateShader)
                val iArr = IntArray(1)
                // Reads one shader parameter into iArr[0]; a zero value is treated as failure
                // below.
                GLES20.glGetShaderiv(glCreateShader, 35713, iArr, 0)
                if (iArr[0] == 0) {
                    str2 = GLES20.glGetShaderInfoLog(glCreateShader)
                    // Deleting before the throw means the failed shader object is not left
                    // allocated.
                    GLES20.glDeleteShader(glCreateShader)
                    glCreateShader = 0
                }
            }
            if (glCreateShader != 0) {
                return glCreateShader
            }
            throw RuntimeException("failed to compile shader. Reason: $str2")
        }

        // Returns unsetSize() when either coordinate reaches the limit i: with i = 19, [3, 19] is
        // unset and [3, 18] gives BoardPoint(3, 18). Negative values pass through, and iArr needs
        // at least two entries.
        @JvmStatic
        fun parseSize(iArr: IntArray, i: Int): BoardPoint {
            return if (iArr[0] >= i || iArr[1] >= i) unsetSize() else BoardPoint(
                iArr[0],
                iArr[1]
            )
        }

        // Swaps -1 and 1 and maps every other byte to 0, so 1 gives -1, -1 gives 1 and 5 gives 0.
        @JvmStatic
        fun toPlayerColor(b: Byte): Byte {
            return when(b){
                1.toByte() -> -1
                (-1).toByte() -> 1
                else -> 0
            }
        }

        @JvmStatic
        fun invertSign(b: Byte): Byte {
            return when(b){
                (-1).toByte() -> 1
                1.toByte() -> -1
                else -> 0
            }
        }

        // Every LocalLeelaConfig counts as local, a LocalKataConfig counts only when mEngine is 1,
        // and any other config gives false.
        @JvmStatic
        fun usesLocalEngine(engineConfig: IConfig): Boolean {
            return when(engineConfig) {
                is LocalLeelaConfig -> true
                is LocalKataConfig -> engineConfig.mEngine == 1
                else -> false
            }
        }

        // Checks only x, so any point with x = -1 counts as unset whatever its y is, including the
        // (-1, -1) from unsetSize.
        @JvmStatic
        fun isUnset(boardPoint: BoardPoint): Boolean {
            return boardPoint.x == -1
        }

        // Locale.ENGLISH keeps the result the same on every device locale; null gives an empty
        // string.
        @JvmStatic
        fun toLowerCaseSafe(s: String?): String {
            return s?.lowercase(Locale.ENGLISH) ?: ""
        }

        @JvmStatic
        fun normalize(s: String?): String {
            return toLowerCaseSafe(s).trim()
        }

        // observeForever keeps the observer receiving values whatever state the lifecycle is in;
        // the ObserverWrapper added to the lifecycle holds both liveData and observer.
        @JvmStatic
        fun <T> observeLifecycle(
            liveData: LiveData<T>,
            lifecycle: Lifecycle,
            observer: Observer<T>
        ) {

            liveData.observeForever(observer)
            lifecycle.addObserver(ObserverWrapper(liveData, observer))
        }

        @JvmStatic
        fun unsetSize(): BoardPoint {
            return BoardPoint(-1, -1)
        }

        @JvmStatic
        fun setRightDrawable(view: TextView, i1: Int) {
            // A resource id of 0 means no drawable, which clears the right-hand compound drawable.
            val drawable: Drawable? = if (i1 != 0) AppCompatResources.getDrawable(view.context, i1) else null
            if (drawable != null) {
                // setCompoundDrawables uses the bounds already set on a drawable, so they are set
                // to its minimum size first.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            view.setCompoundDrawables(null, null, drawable, null)
        }

        // Accepts only URIs with the file scheme and a non-null path; anything else throws
        // IllegalArgumentException with the URI in the message.
        @JvmStatic
        fun uriToFile(uri: Uri): File {
            kotlin.require(uri.scheme == "file") { "Uri lacks 'file' scheme: $uri" }
            val path = uri.path
            kotlin.require(path != null) { "Uri path is null: $uri" }
            return File(path)
        }

        /** A pass, (-1, -1): the live view's name for unsetSize */
        @JvmStatic
        fun defaultMove(): BoardPoint = unsetSize()

        // The bundled local engines play only on 19x19: true for the configs usesLocalEngine counts as local.
        @JvmStatic
        fun isFullBoardOnly(engineConfig: IConfig): Boolean = usesLocalEngine(engineConfig)

        // go.board.ui.GameController 的名字：两个字母的sgf坐标（停一手为空）按 parseSize 转成棋盘上的点
        @JvmStatic
        fun toPoint(coordinate: String, size: Int): BoardPoint =
            parseSize(if (coordinate.length < 2) intArrayOf(-1, -1) else sgf.SgfNode2.parseCoordinate(coordinate), size)

        // The analysis switch's name for the same 19x19-only check.
        @JvmStatic
        fun supportsOnly19x19(engineConfig: IConfig): Boolean = usesLocalEngine(engineConfig)

    }

}
