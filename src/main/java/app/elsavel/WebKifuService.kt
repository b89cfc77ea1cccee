/*
 * Loads the game behind a link to a Go site, as SGF text (null when there is none).
 */
package app.elsavel

interface WebKifuService {
    fun loadSgf(url: String): String?
}
