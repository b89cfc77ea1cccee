package app.sgf

import sgf.SgfFiles
import sgf.SgfGame
import java.io.InputStream

/** Reads a game record from a stream: SgfFiles.parseStream. */
object SgfParser {
    @JvmStatic
    fun parseStream(input: InputStream, encoding: String): SgfGame = SgfFiles.parseStream(input, encoding)
}
