package app.util3;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Items waiting to be handled, the one being handled now and the target it was handed to.
 * When the current one is done (UiTask 4) it leaves the list and is released from its target.
 */
public final class PendingItems {
    public final ArrayList<Object> items = new ArrayList<>();
    public Object current;
    public Object target;

    /** Releases the item from the target that holds it. */
    public static void release(Object target, Object item) {
        if (target instanceof Collection) {
            ((Collection<?>) target).remove(item);
        }
    }
}
