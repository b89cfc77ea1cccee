/*
 * Handles visited addresses: one is a game to open when a site parser of the share-link service
 * recognises it.
 */
package dispatch

import app.elsavel.SiteLinkService
import urlgame.UrlVisitedEvent

object handleUrlVisited : UrlVisitedEvent {
    override fun onUrlVisited(url: String): Boolean =
        SiteLinkService.parsers.any { it.parseUrl(url) != null }
}
