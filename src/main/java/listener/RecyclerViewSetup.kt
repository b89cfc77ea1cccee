package listener

import androidx.recyclerview.widget.RecyclerView
import app.listener.RecyclerBinder

/** [RecyclerBinder.bind] under the review report's name: the block registers the list's items and its data source. */
object RecyclerViewSetup {
    @JvmStatic
    fun setup(view: RecyclerView, block: Function1<*, *>) = RecyclerBinder.bind(view, block)
}
