/*
 * Inserts extra rows ahead of and around a plain list's rows whenever the adapter's data source is
 * a SelectableList, and shifts every list position by getFirstIndex so the base adapter keeps
 * working in its own positions. For each adapter position the choice is made in the same order: a
 * selected position shows a field, an enabled position shows an item, and any other position goes
 * to the base adapter after subtracting the offset. Row counts, view types, binding, scrolling and
 * change notifications all follow this mapping, so any change to it must be made in every method
 * at once. With any other data source, every call is passed through unchanged.
 */
package app.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.list.SelectableList
import app.listener.ItemDefinitions

open class ExtendableAdapter(private val recyclerView: RecyclerView) : BaseAdapter() {

	/**
	 * For a SelectableList the total is the list size plus the offset rows plus the selected rows;
	 * for example size 10, first index 2 and one selection give 13.
	 */
	override fun getItemCount(): Int {
		val dataSource = this.dataSource
		return if (dataSource is SelectableList) {
			val firstIndex = dataSource.getFirstIndex()
			dataSource.size() + firstIndex + dataSource.selectedCount
		} else {
			super.getItemCount()
		}
	}

	override fun getItemViewType(position: Int): Int {
		val dataSource = this.dataSource
		return if (dataSource is SelectableList) {
			// Selection is checked before enabled state, so a position that is both uses the
			// field's view type, matching the order in onBindViewHolder.
			if (dataSource.isSelected(position)) {
				viewTypeOf(dataSource.getFieldAt(position))
			} else if (dataSource.isEnabled(position)) {
				viewTypeOf(dataSource.getItemAt(position))
			} else {
				super.getItemViewType(position - dataSource.getFirstIndex())
			}
		} else {
			super.getItemViewType(position)
		}
	}

	/**
	 * The position is relative to the data source, so it is moved past the offset rows; with first
	 * index 2, position 3 scrolls to adapter row 5.
	 */
	override fun scrollTo(position: Int) {
		val dataSource = this.dataSource
		if (dataSource is SelectableList) {
			this.scrollToPosition(dataSource.getFirstIndex() + position)
		} else {
			this.scrollToPosition(position)
		}
	}

	/**
	 * Only a GridLayoutManager gets a span lookup, and it reads dataSource on every call, so
	 * swapping the data source later needs no new lookup.
	 */
	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		val layoutManager = recyclerView.layoutManager
		if (layoutManager is GridLayoutManager) {
			layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
				override fun getSpanSize(position: Int): Int {
					val dataSource = this@ExtendableAdapter.dataSource
					return if (dataSource is SelectableList) {
						// Selected and enabled rows fill the whole grid width and base rows take
						// one cell; without a SelectableList every row fills the width, giving one
						// row per line.
						if (dataSource.isSelected(position) || dataSource.isEnabled(position)) {
							layoutManager.spanCount
						} else {
							1
						}
					} else {
						layoutManager.spanCount
					}
				}
			}
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val dataSource = this.dataSource
		if (dataSource is SelectableList) {
			// Each branch returns after binding so that extra rows never reach the base adapter,
			// which gets only offset-corrected positions.
			if (dataSource.isSelected(position)) {
				val field = dataSource.getFieldAt(position)
				ItemDefinitions.bindItem(this.holderFor(viewTypeOf(field)), holder, field, position)
				return
			}

			if (dataSource.isEnabled(position)) {
				val item = dataSource.getItemAt(position)
				ItemDefinitions.bindItem(this.holderFor(this.viewTypeOf(item)), holder, item, position)
				return
			}

			super.onBindViewHolder(holder, position - dataSource.getFirstIndex())
		} else {
			super.onBindViewHolder(holder, position)
		}
	}

	/**
	 * Staggered grids have no span lookup, so full width is set on each attached view instead,
	 * using the same selected-or-enabled test as the grid lookup; views whose layout params are
	 * not staggered params are left alone.
	 */
	override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
		val lm = recyclerView.layoutManager
		if (lm is StaggeredGridLayoutManager) {
			val lp = holder.itemView.layoutParams
			val spanParams = lp as? StaggeredGridLayoutManager.LayoutParams
			val ds = this.dataSource
			if (ds is SelectableList && spanParams != null) {
				spanParams.isFullSpan = ds.isSelected(holder.layoutPosition) || ds.isEnabled(holder.layoutPosition)
			}
		}
	}

	/**
	 * Unlike the other notifications, this one notifies RecyclerView directly of a single inserted
	 * row at the shifted position instead of calling the base method.
	 */
	override fun onItemInserted(position: Int) {
		val dataSource = this.dataSource
		if (dataSource is SelectableList) {
			val firstIndex = dataSource.getFirstIndex()
			super.notifyItemRangeInserted(firstIndex + position, 1)
		} else {
			super.notifyItemRangeInserted(position, 1)
		}
	}

	override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
		val dataSource = this.dataSource
		if (dataSource is SelectableList) {
			super.onItemRangeInserted(dataSource.getFirstIndex() + positionStart, itemCount)
		} else {
			super.onItemRangeInserted(positionStart, itemCount)
		}
	}

	override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
		val dataSource = this.dataSource
		if (dataSource is SelectableList) {
			super.onItemRangeChanged(dataSource.getFirstIndex() + positionStart, itemCount, payload)
		} else {
			super.onItemRangeChanged(positionStart, itemCount, payload)
		}
	}

	override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
		val dataSource = this.dataSource
		if (dataSource is SelectableList) {
			super.onItemRangeRemoved(dataSource.getFirstIndex() + positionStart, itemCount)
		} else {
			super.onItemRangeRemoved(positionStart, itemCount)
		}
	}

	/**
	 * Both ends of the move are shifted by the same offset, so the distance between them stays the
	 * same.
	 */
	override fun onItemMoved(fromPosition: Int, toPosition: Int) {
		val dataSource = this.dataSource
		if (dataSource is SelectableList) {
			super.onItemMoved(dataSource.getFirstIndex() + fromPosition, dataSource.getFirstIndex() + toPosition)
		} else {
			super.onItemMoved(fromPosition, toPosition)
		}
	}

	public override fun onItemRemoved(position: Int) {
		val dataSource = this.dataSource
		if (dataSource is SelectableList) {
			super.onItemRemoved(dataSource.getFirstIndex() + position)
		} else {
			super.onItemRemoved(position)
		}
	}
}
