/*
 * Picks the parser for a shared link: the first site parser that recognises the link's address,
 * else a link to a .sgf file is read as plain SGF, else another foxwq.com page is read as SGF.
 */
package app.elsavel

import app.sgf.source.FallbackSource
import app.sgf.source.FoxWqSource
import app.sgf.source.PlainSgfSource
import app.sgf.source.TxwqParser
import app.sgf.source.Weiqi99Source
import site.SiteParser

object SiteLinkService : WebKifuService {

    val parsers: List<SiteParser> = listOf(FoxWqSource.instance, TxwqParser.INSTANCE, Weiqi99Source.INSTANCE)

    override fun loadSgf(url: String): String? {
        for (parser in parsers) {
            val info = parser.parseUrl(url) ?: continue
            return parser.fetchGame(info)
        }
        val path = url.substringBefore('?')
        val parser = when {
            path.endsWith(".sgf", true) -> PlainSgfSource.instance
            path.contains("foxwq.com") -> FallbackSource.instance
            else -> return null
        }
        return parser.fetchGame(parser.parseUrl(url))
    }
}
