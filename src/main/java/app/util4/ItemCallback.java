/*
 * A callback with one hook for an added item and one for a removed item.
 */
package app.util4;

import i0.HawkSegment;

public interface ItemCallback {
    void onItemAdded(HawkSegment item);

    void onItemRemoved(HawkSegment item);
}
