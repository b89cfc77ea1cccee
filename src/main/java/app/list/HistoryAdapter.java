package app.list;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud search's history of search words, the latest first: a new word goes to the front and
 * a word searched again moves to the front. Every change reaches the bound RecyclerView.
 */
public final class HistoryAdapter extends RealExtendableDataSource<Object> {

    public HistoryAdapter() {
        super(new ArrayList<>());
    }

    /** The words, latest first. */
    public List<Object> getItems() {
        return tailItems;
    }

    /** Puts [item] at the front. */
    public void addItem(Object item) {
        List<Object> updated = new ArrayList<>(tailItems);
        updated.add(0, item);
        mergeSorted(updated, null, null);
    }

    /** Moves the item at [index] to the front. */
    public void moveToFront(int index) {
        List<Object> updated = new ArrayList<>(tailItems);
        updated.add(0, updated.remove(index));
        mergeSorted(updated, null, null);
    }
}
