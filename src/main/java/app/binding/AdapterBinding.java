package app.binding;

import java.util.LinkedHashMap;

import app.adapter.BaseAdapter;
import app.list.ItemList;
import observer.ListObserver;

/**
 * Ties the adapter RecyclerBinder.bind made to the registrations and the item list of its
 * BindingSetup. While the view is attached it observes the list and passes each change on to the
 * adapter.
 */
public final class AdapterBinding implements BindingState, ListObserver {

    public final BaseAdapter adapter;
    /**
     * Maps item class name to view type.
     */
    public final LinkedHashMap bindings;
    /**
     * Maps view type to its RealItemDefinition.
     */
    public final LinkedHashMap viewHolderTypes;
    public final ItemList itemList;

    public AdapterBinding(BaseAdapter adapter, LinkedHashMap bindings, LinkedHashMap viewHolderTypes, ItemList itemList) {
        this.adapter = adapter;
        this.bindings = bindings;
        this.viewHolderTypes = viewHolderTypes;
        this.itemList = itemList;
    }

    @Override
    public void onItemInserted(int position) {
        adapter.onItemInserted(position);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        adapter.onItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        adapter.onItemRangeChanged(positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        adapter.onItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        adapter.onItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemRemoved(int position) {
        adapter.onItemRemoved(position);
    }
}
