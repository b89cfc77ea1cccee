/*
 * The game behind a link, under the name the home screen's link dialog (UrlInputClickListener) gives
 * it: downloaded and saved as a visited address is (UrlGameOpener.open), then the saved path and the
 * game go to the callback.
 */
package download

import sgf.SgfGame
import urlgame.UrlGameOpener

object SgfDownloader {

    @JvmStatic
    fun download(url: String, onLoaded: (String, SgfGame) -> Unit) {
        UrlGameOpener.open(url, onLoaded)
    }
}
