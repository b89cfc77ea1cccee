package go.engine;

import java.util.ArrayList;

// The move history: a list with a cursor (count) on the current entry; -1 is before the first
public final class AnalyticsEvent<T> extends ArrayList<T> {
    public int count = -1;

    public final T current() {
        return this.count >= 0 && this.count < size() ? get(this.count) : null;
    }

    // Drops the entries after the cursor, then appends and moves the cursor onto the new entry
    @Override
    public final boolean add(T t) {
        while (size() > this.count + 1) {
            remove(size() - 1);
        }
        super.add(t);
        this.count = size() - 1;
        return true;
    }
}
