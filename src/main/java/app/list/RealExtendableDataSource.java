/*
 * Keeps the own items in tailItems and tells each registered ListObserver of every change made
 * through its methods, using own-item positions. Most changes come from mergeSorted, which diffs
 * snapshots of the old and new contents with DiffUtil, swaps in the new items and replays the diff
 * as range notices. add, remove and set send single-row notices, and moveToFront sends a change
 * notice without moving anything. The last group of methods maps adapter positions across the
 * head, own and foot items.
 */
package app.list;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import observer.ListObserver;

/**
 * The ItemList the screens bind: its own items (tailItems), optionally led by head items and
 * followed by foot items, which ExtendableAdapter shows around them. Positions passed to the
 * ItemList methods count the own items only. Every change is reported to the observers.
 */
public class RealExtendableDataSource<IT> implements SelectableList {

    public final List<Object> headItems = new ArrayList<>();
    /**
     * The list's own items, which follow the head items.
     */
    public final List<Object> tailItems;
    public final List<Object> footItems = new ArrayList<>();
    /**
     * addObserver skips an observer that is already registered, and every notifying loop iterates
     * over a copy, so an observer may add or remove observers during its callback.
     */
    private final List<ListObserver> observers = new ArrayList<>();

    public RealExtendableDataSource(List<Object> items) {
        // The given list is stored as is, so a subclass holding the same list (LogList) shares
        // these items, and changes made straight through it notify no one.
        this.tailItems = items;
    }

    @Override
    public Object get(int index) {
        return tailItems.get(index);
    }

    @Override
    public int size() {
        return tailItems.size();
    }

    @Override
    public boolean isEmpty() {
        return tailItems.isEmpty();
    }

    @Override
    public Iterator<Object> iterator() {
        return tailItems.iterator();
    }

    /**
     * Replaces the items with [list] and reports the difference. Items are matched by [sameItems]
     * and compared by [sameContents]; a null function means equals.
     */
    @Override
    public void mergeSorted(List<?> list, Function2<Object, Object, Boolean> sameItems, Function2<Object, Object, Boolean> sameContents) {
        final List<Object> old = new ArrayList<>(tailItems);
        // The new items are copied so that passing tailItems itself still works; otherwise the
        // clear below would empty the list before addAll reads it.
        final List<Object> updated = new ArrayList<>(list);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return updated.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                // With equals, old [A, B] and new [B, C] match B, so A is reported removed and C
                // inserted.
                return same(sameItems, old.get(oldPosition), updated.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return same(sameContents, old.get(oldPosition), updated.get(newPosition));
            }
        });
        // The new items are in place before any notice is sent, so an observer that reads get or
        // size during a callback sees the new contents.
        tailItems.clear();
        tailItems.addAll(updated);
        diff.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                for (ListObserver observer : new ArrayList<>(observers)) {
                    observer.onItemRangeInserted(position, count);
                }
            }

            @Override
            public void onRemoved(int position, int count) {
                for (ListObserver observer : new ArrayList<>(observers)) {
                    observer.onItemRangeRemoved(position, count);
                }
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                for (ListObserver observer : new ArrayList<>(observers)) {
                    observer.onItemMoved(fromPosition, toPosition);
                }
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                for (ListObserver observer : new ArrayList<>(observers)) {
                    observer.onItemRangeChanged(position, count, payload);
                }
            }
        });
    }

    private static boolean same(Function2<Object, Object, Boolean> function, Object a, Object b) {
        return function != null ? function.invoke(a, b) : a.equals(b);
    }

    /**
     * Redraws [object]'s row. The callers pass the items whose look changed, e.g. the engine that
     * was selected before a click and the one selected by it.
     */
    @Override
    public void moveToFront(Object object) {
        // Only the first equal item's row is reported; an item that is not in the list sends
        // nothing.
        int index = tailItems.indexOf(object);
        if (index != -1) {
            for (ListObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeChanged(index, 1, null);
            }
        }
    }

    @Override
    public void add(Object object) {
        tailItems.add(object);
        for (ListObserver observer : new ArrayList<>(observers)) {
            // The inserted position is the new last index: after an add brings the size to 3, the
            // position is 2.
            observer.onItemInserted(tailItems.size() - 1);
        }
    }

    @Override
    public void remove(Object object) {
        // Only the first equal occurrence is removed, and a missing item leaves the list and its
        // observers untouched.
        int index = tailItems.indexOf(object);
        if (index != -1) {
            tailItems.remove(index);
            for (ListObserver observer : new ArrayList<>(observers)) {
                observer.onItemRemoved(index);
            }
        }
    }

    @Override
    public int indexOf(Object object) {
        return tailItems.indexOf(object);
    }

    @Override
    public void set(int index, Object object) {
        // A replacement is reported as a change to one row, not as a removal and an insertion.
        tailItems.set(index, object);
        for (ListObserver observer : new ArrayList<>(observers)) {
            observer.onItemRangeChanged(index, 1, null);
        }
    }

    @Override
    public void addObserver(ListObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void removeObserver(ListObserver observer) {
        observers.remove(observer);
    }

    // Adapter positions: head items first, then the own items, then the foot items.

    @Override
    public boolean isSelected(int position) {
        // Head positions come first: with 2 head items, positions 0 and 1 are selected.
        return position < headItems.size();
    }

    @Override
    public boolean isEnabled(int position) {
        // Foot positions follow the own items: with 1 head and 3 own items, positions 4 and up are
        // enabled.
        return position >= headItems.size() + tailItems.size();
    }

    @Override
    public int getSelectedCount() {
        return footItems.size();
    }

    @Override
    public Object getItemAt(int position) {
        // An adapter position is shifted into the foot list: with 1 head and 3 own items, position
        // 5 is foot item 1.
        return footItems.get(position - headItems.size() - tailItems.size());
    }

    @Override
    public Object getFieldAt(int position) {
        return headItems.get(position);
    }

    @Override
    public int getFirstIndex() {
        // The head count is the adapter position of the first own item; ListModel adds size() to
        // it to get the foot row's position.
        return headItems.size();
    }
}
