/*
 * Loads the game behind a live game's address (its UR property) for the refresh timer: the same
 * as opening a visited address, which downloads and saves the game and passes the saved path and
 * the game to the callback.
 */
package loader

import sgf.SgfGame
import urlgame.UrlGameOpener

object SgfLoader {

    @JvmStatic
    fun load(url: String, onLoaded: (String, SgfGame) -> Unit) {
        UrlGameOpener.open(url, onLoaded)
    }
}
