/*
 * Names a shared SGF file: all four values go unchanged to BoardUtils.buildFileName.
 */
package misc

import app.util2.BoardUtils

/** 分享棋谱的文件名（黑方-白方_时间，或对局名_时间） */
object FileNames {
    @JvmStatic
    fun buildSgfName(path: String?, gameName: String?, blackPlayer: String?, whitePlayer: String?): String =
        BoardUtils.buildFileName(path, gameName, blackPlayer, whitePlayer)
}
