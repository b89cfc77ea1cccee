/*
 * Picks the parser for a shared link: the first site parser that recognises the link's address,
 * else a link to a .sgf file is read as plain SGF, else a 101weiqi.com page by its own parser, else
 * another foxwq.com page is read as SGF.
 */
package app.elsavel

import app.sgf.source.FallbackSource
import app.sgf.source.FoxWqSource
import app.sgf.source.GarlaVikSource
import app.sgf.source.GolaxySource
import app.sgf.source.IzisSiteParser
import app.sgf.source.OnlineGoParser
import app.sgf.source.PlainSgfSource
import app.sgf.source.SenseTimeParser
import app.sgf.source.TxwqParser
import app.sgf.source.Weiqi101Source
import app.sgf.source.Weiqi99Source
import app.sgf.source.XinboSource
import cn.garlavik.aq.module.common.webkifu.impl.loader.IQiDaoLoader
import site.SiteParser

object SiteLinkService : WebKifuService {

    val parsers: List<SiteParser> = listOf(
        GarlaVikSource.instance, FoxWqSource.instance, TxwqParser.INSTANCE, Weiqi99Source.INSTANCE, IzisSiteParser.INSTANCE,
        OnlineGoParser.INSTANCE, SenseTimeParser.INSTANCE, XinboSource.INSTANCE, GolaxySource.instance,
        IQiDaoLoader.instance
    )

    override fun loadSgf(url: String): String? {
        for (parser in parsers) {
            val info = parser.parseUrl(url) ?: continue
            return parser.fetchGame(info)
        }
        val path = url.substringBefore('?')
        val parser = when {
            path.endsWith(".sgf", true) -> PlainSgfSource.instance
            // 101weiqi's parser takes any address, so it is picked by the site's host
            path.contains("101weiqi.com") -> Weiqi101Source.INSTANCE
            path.contains("foxwq.com") -> FallbackSource.instance
            else -> return null
        }
        return parser.fetchGame(parser.parseUrl(url))
    }
}
