/*
 * Holds one shared static WeakHashMap, whose entries drop once their keys are no longer strongly
 * reachable.
 */
package app.ads.legacy;

import java.util.WeakHashMap;

@Deprecated
public final class WeakCacheHolder {
    public static final WeakHashMap cache = new WeakHashMap();
}
