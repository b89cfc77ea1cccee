package app.list;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list the screens fill wholesale: an ItemList of its own items (no head or foot items) that is
 * cleared, replaced or has one row redrawn; every change reaches the bound RecyclerView.
 */
public abstract class BaseItemAdapter extends RealExtendableDataSource<Object> {

    protected BaseItemAdapter() {
        super(new ArrayList<>());
    }

    /** Removes every item. */
    public final void clear() {
        mergeSorted(Collections.emptyList(), null, null);
    }

    /** Replaces the items with [items]. */
    public final void setItems(List<?> items) {
        mergeSorted(items, null, null);
    }

    /** Redraws [item]'s row. */
    public final void updateItem(Object item) {
        moveToFront(item);
    }

    /** Appends [items]. */
    public final void addItems(List<?> items) {
        for (Object item : items) {
            add(item);
        }
    }

    /** Appends [item]. */
    public final void addItem(Object item) {
        add(item);
    }
}
