/*
 * An adapter whose item view type is a layout resource id. getItemViewType maps an item's class
 * name to that id through binding.bindings, and onCreateViewHolder inflates the id and finds the
 * item definition through viewHolderTypes. onBindViewHolder leaves binding to ItemDefinitions.
 * List changes reported through ListObserver go straight to RecyclerView's notify calls.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdapterBinding
import app.list.ItemList
import app.listener.ItemDefinition
import app.listener.ItemDefinitions
import app.listener.RealItemDefinition
import observer.ListObserver

/**
 * The adapter RecyclerBinder.bind sets on a RecyclerView. The view type of an item is the layout
 * its class was registered with; the list and the binding are set while the view is attached.
 */
open class BaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListObserver {

	@JvmField
	var dataSource: ItemList? = null

	@JvmField
	var binding: AdapterBinding? = null

	private var attachedTo: RecyclerView? = null

	/**
	 * A null dataSource reports zero items, so an adapter without a list shows nothing instead of
	 * failing.
	 */
	override fun getItemCount(): Int = dataSource?.size() ?: 0

	override fun getItemViewType(position: Int): Int {
		val dataSource = this.dataSource ?: throw IllegalStateException("Data source unexpectedly null.")
		return viewTypeOf(dataSource.get(position))
	}

	fun viewTypeOf(item: Any?): Int {
		// item!! throws on a null item; lookup uses the runtime class's full name, so a subclass
		// needs its own registration.
		val className = item!!.javaClass.name
		// A missing binding and an unregistered class both end in the same IllegalStateException.
		return binding?.bindings?.get(className) as Int?
			?: throw IllegalStateException("No binding for items of type $className")
	}

	fun holderFor(viewType: Int): ItemDefinition<*> {
		return binding?.viewHolderTypes?.get(viewType) as ItemDefinition<*>?
			?: throw IllegalStateException("No binding for view type $viewType")
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// viewType is used directly as the layout id; the view is not attached to parent here,
		// because RecyclerView adds it itself.
		val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
		val definition = ItemDefinitions.requireRealDefinition(holderFor(viewType))
		// a definition without a click block leaves the view's clicks alone
		if (definition.bindAction != null) {
			view.setOnClickListener(definition.adapterBridge)
		}
		// The long-click listener is set only when the definition has an unbindAction, and it is
		// attachListener.
		if (definition.unbindAction != null) {
			view.setOnLongClickListener(definition.attachListener)
		}
		// create receives the inflated view, and its result is cast to ViewHolder.
		val create = definition.createViewHolder ?: throw IllegalStateException("No view holder for view type $viewType")
		return create.invoke(view) as RecyclerView.ViewHolder
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val dataSource = this.dataSource ?: throw IllegalStateException("Data source unexpectedly null.")
		val item = dataSource.get(position)
		// The view type is worked out again from the item instead of being read back from the
		// holder.
		ItemDefinitions.bindItem(holderFor(viewTypeOf(item)), holder, item, position)
	}

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		// Only the latest RecyclerView is kept, and scrolling goes to it.
		attachedTo = recyclerView
	}

	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		attachedTo = null
	}

	open fun scrollTo(position: Int) {
		scrollToPosition(position)
	}

	fun scrollToPosition(position: Int) {
		// While the adapter is detached, attachedTo is null and scrolling does nothing.
		attachedTo?.scrollToPosition(position)
	}

	/**
	 * Each observer call maps one-to-one onto the notify method of the same shape, with positions
	 * unchanged.
	 */
	override fun onItemInserted(position: Int) {
		notifyItemInserted(position)
	}

	override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
		notifyItemRangeInserted(positionStart, itemCount)
	}

	override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
		notifyItemRangeChanged(positionStart, itemCount, payload)
	}

	override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
		notifyItemRangeRemoved(positionStart, itemCount)
	}

	override fun onItemMoved(fromPosition: Int, toPosition: Int) {
		notifyItemMoved(fromPosition, toPosition)
	}

	override fun onItemRemoved(position: Int) {
		notifyItemRemoved(position)
	}
}
