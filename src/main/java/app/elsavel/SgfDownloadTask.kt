/*
 * The task webKifuLoad hands the web service: load the link's game into the caller's holder; a
 * game that can't be fetched or read leaves it empty, which webKifuLoad takes as a failure.
 */
package app.elsavel

import kotlin.jvm.internal.Ref.ObjectRef

class SgfDownloadTask(val url: String, val sgf: ObjectRef<String>) : (WebKifuService) -> Unit {
    override fun invoke(service: WebKifuService) {
        sgf.element = try {
            service.loadSgf(url)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
