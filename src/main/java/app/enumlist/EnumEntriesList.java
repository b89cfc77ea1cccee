/*
 * Backs an enum-entries list with an array of constants and answers membership and position
 * queries by ordinal lookup instead of a scan. contains, indexOf and lastIndexOf all assume that
 * each constant sits in the slot equal to its ordinal, so the array handed to the constructor must
 * be in declaration order.
 */
package app.enumlist;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;

public final class EnumEntriesList<T extends Enum<T>> extends AbstractList implements EnumEntries, Serializable {
    /**
     * Kept as given and not copied; its length is the list size.
     */
    public final T[] entries;

    public EnumEntriesList(T[] entries) {
        this.entries = entries;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        Intrinsics.checkNotNullParameter(element, "element");
        // Looks only at the slot at the element's ordinal: getOrNull gives null past the end, and
        // the identity check rejects a constant of another enum that shares that ordinal.
        return ArraysKt.getOrNull(this.entries, ((Enum) element).ordinal()) == ((Enum) element);
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final Object get(int index) {
        int size = this.entries.length;
        // A bad index throws with both numbers in the message, e.g. index 5 on a 3-entry list
        // reports "index: 5, size: 3".
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return this.entries[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = ((Enum) element).ordinal();
        // Uses the same ordinal lookup as contains: a constant with ordinal 2 found in slot 2
        // gives 2, anything else gives -1.
        return ArraysKt.getOrNull(this.entries, ordinal) == ((Enum) element) ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Intrinsics.checkNotNullParameter(element, "element");
        // The lookup only ever checks the slot at the ordinal, so there is one possible position
        // and the last index is the first.
        return indexOf(element);
    }
}
