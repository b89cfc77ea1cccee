/*
 * A page address the web view visited: the handler answers whether it names a game to open.
 */
package urlgame

interface UrlVisitedEvent {
    fun onUrlVisited(url: String): Boolean
}
