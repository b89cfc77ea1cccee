/*
 * Adds a scroll listener that, for an EditableList data source, shows a foot row once the list can
 * scroll, and acts each time scrolling comes to rest. When the list is expanded and getCount is
 * not -1, it finds the last fully visible position. At or beyond that count, it calls the state's
 * onRetry if countState holds 0; below it, it selects that position. The listener is added on
 * attach and removed on detach, so it runs only while the adapter is attached.
 */
package app.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.list.EditableList

class LoadMoreAdapter(recyclerView: RecyclerView) : ExtendableAdapter(recyclerView) {

	private val scrollListener = ScrollListener()

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		recyclerView.addOnScrollListener(this.scrollListener)
	}

	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		recyclerView.removeOnScrollListener(this.scrollListener)
	}

	inner class ScrollListener : RecyclerView.OnScrollListener() {
		override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

			val dataSource = this@LoadMoreAdapter.dataSource
			if (dataSource is EditableList) {
				@Suppress("UnnecessaryVariable")
				val loadable = dataSource

				// The foot row is shown only once content overflows in either direction and the
				// list reports itself loadable, and only when it is not already shown.
				if (recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)) {
					if (!loadable.isFootRowShown() && loadable.isLoadable) {
						loadable.showFootRow()
					}
				}

				// Zero is RecyclerView's idle scroll state, so the load check runs once per
				// scroll, when it settles.
				if (newState == 0) {
					val limit = loadable.getCount()
					if (loadable.isExpanded() && limit != -1) {

						val lmg = recyclerView.layoutManager
						val lastVisibleIndex: Int
						when {
							// This branch also covers GridLayoutManager, a subclass; when no item
							// is fully visible the call yields -1, which falls below any limit and
							// goes to select.
							lmg is LinearLayoutManager -> lastVisibleIndex = lmg.findLastCompletelyVisibleItemPosition()
							lmg is StaggeredGridLayoutManager -> {
								if (lmg.childCount > 0) {
									// the first span decides
									lastVisibleIndex = lmg.findLastCompletelyVisibleItemPositions(null)[0]
								} else {
									lastVisibleIndex = 0
								}
							}
							else -> throw Throwable("LayoutManager needs to subclass LinearLayoutManager or StaggeredGridLayoutManager")
						}

						// For example, with a count of 20, a last visible index of 20 triggers the
						// retry check, while 12 selects index 12.
						if (lastVisibleIndex >= limit) {
							val state = loadable.getCurrentState()
							val countStateValue = state.countState.value as Int?
							if (countStateValue != null) {
								if (countStateValue == 0) {
									state.onRetry.invoke()
									return
								}
							}
						} else {
							loadable.select(lastVisibleIndex)
						}
					}
				}
			}
		}
	}

}
