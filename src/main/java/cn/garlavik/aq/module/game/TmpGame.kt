/*
 * Holds one game record as SGF text plus the move index to start on, Java-serializable with a
 * fixed serialVersionUID.
 */
package cn.garlavik.aq.module.game

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TmpGame(
    /**
     * 以“(;”开头并以“)”结束
     */
    val sgf: String,
    /**
     * 开始时落在的index
     */
    val index: Int
) :
    Serializable {

    companion object {
        private const val serialVersionUID: Long = 42L
    }
}
