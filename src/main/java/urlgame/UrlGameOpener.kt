/*
 * Opens the game behind a visited address: downloads and saves it (webKifuLoad) and passes the
 * saved path and the game to the callback; a link that yields no game is left alone.
 */
package urlgame

import app.elsavel.webKifuLoad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sgf.SgfGame

object UrlGameOpener {

    @JvmStatic
    fun open(url: String, onOpened: (String, SgfGame) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            webKifuLoad(url, onOpened, {})
        }
    }
}
