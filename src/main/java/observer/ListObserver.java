package observer;

/**
 * Told about changes to an ItemList by position, so a bound adapter can animate them.
 * BaseAdapter answers each with the matching notify call; AdapterBinding passes them on to its
 * adapter.
 */
public interface ListObserver {
    void onItemInserted(int position);

    void onItemRangeInserted(int positionStart, int itemCount);

    void onItemRangeChanged(int positionStart, int itemCount, Object payload);

    void onItemRangeRemoved(int positionStart, int itemCount);

    void onItemMoved(int fromPosition, int toPosition);

    void onItemRemoved(int position);
}
