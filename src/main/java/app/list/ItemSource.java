package app.list;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * A list's contents as a whole: set replaces what the list shows with the given items, which is
 * the list's mergeSorted (items that are the same keep their rows).
 */
public final class ItemSource {
    public final ItemList list;

    public ItemSource(ItemList list) {
        this.list = list;
    }

    public static ItemSource of(ItemList list) {
        return new ItemSource(list);
    }

    public void set(List<?> items, Function2<Object, Object, Boolean> sameItems, Function2<Object, Object, Boolean> sameContents) {
        list.mergeSorted(items, sameItems, sameContents);
    }
}
