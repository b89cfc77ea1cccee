/*
 * Turns a long press on an item view into its adapter position, finds the item, and runs the
 * host's unbindAction with a renderer from ItemDefinitions. The item is looked up exactly as in
 * ItemClickListener.
 */
package app.listener

import android.view.View
import app.list.RealExtendableDataSource

internal class ItemLongClickListener(private val host: RealItemDefinition<*>) : View.OnLongClickListener {
	override fun onLongClick(v: View): Boolean {
		val analytics = this.host.setup
		val recyclerView = analytics.recyclerView
		val holder = recyclerView.getChildViewHolder(v)
		if (holder == null) {
			throw IllegalStateException("Didn\'t find position in itemView tag.")
		} else {
			var position = holder.adapterPosition
			if (position >= 0) {
				val dataSource = analytics.dataSource
				val item = if (dataSource !is RealExtendableDataSource<*>) {
					dataSource?.get(position) ?: throw IllegalStateException("Data source unexpectedly null.")
				} else {
					val headItems = dataSource.headItems
					val headCount = headItems.size
					val itemCount = dataSource.tailItems.size
					// With 2 head items and 5 others, position 1 gives a head item, position 4
					// gives the data source's get(2), and position 7 gives getItemAt(7).
					if (position < headCount) {
						headItems[position]
					} else if (position < headCount + itemCount) {
						// items of the data source are reported with positions relative to it
						position -= headCount
						analytics.dataSource?.get(position) ?: throw IllegalStateException("Data source unexpectedly null.")
					} else {
						dataSource.getItemAt(position)
					}
				}
				// The renderer is closed after the action, and the action gets the shifted
				// position when the item came from the data source.
				ItemDefinitions.createRenderer(this.host).use { binding ->
					this.host.unbindAction?.invoke(binding, position, item)
				}
			}
			// The press is reported as handled even when no action ran because the position was
			// negative.
			return true
		}
	}
}
