/*
 * Caches load paths keyed by a C3.k_2 built from the data, resource and transcode classes;
 * emptyLoadPath wraps one decode path whose decoder list is empty.
 */
package app.registry;

import i3.k_2;
import i3.t_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadPathCache {
    public static final t_2<?, ?, ?> emptyLoadPath;
    public final androidx.collection.ArrayMap<C3.k_2, t_2<?, ?, ?>> cache = new androidx.collection.ArrayMap();
    public final AtomicReference<C3.k_2> lookupKey = new java.util.concurrent.atomic.AtomicReference();

    static {
        k_2 emptyDecodePath = new k_2(Object.class, Object.class, Object.class, Collections.emptyList(), new u3.d_2(), null);

        emptyLoadPath = new i3.t_2(Object.class, Object.class, Object.class, Collections.singletonList(emptyDecodePath), null);
    }

    public final void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, t_2<?, ?, ?> loadPath) {
        synchronized (cache) {
            // A null loadPath is stored as emptyLoadPath, so stored values are never null; writes
            // lock on the cache object itself.
            cache.put(new C3.k_2(dataClass, resourceClass, transcodeClass), loadPath == null ? emptyLoadPath : loadPath);
        }
    }
}
