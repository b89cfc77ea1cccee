/*
 * The task webKifuLoad hands the web service: load the link's game into the caller's holder.
 */
package app.elsavel

import kotlin.jvm.internal.Ref.ObjectRef

class SgfDownloadTask(val url: String, val sgf: ObjectRef<String>) : (WebKifuService) -> Unit {
    override fun invoke(service: WebKifuService) {
        sgf.element = service.loadSgf(url)
    }
}
