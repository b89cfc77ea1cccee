/*
 * Returns the MD5 of the text's UTF-8 bytes as 32 lowercase hex characters.
 */
package link

import java.security.MessageDigest

/** 棋谱链接：以棋谱内容的 MD5 作为上传与链接用的编号 */
object KifuLinks {
    @JvmStatic
    fun build(sgf: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(sgf.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
