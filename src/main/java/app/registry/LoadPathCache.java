/*
 * Caches load paths keyed by a C3.k_2 built from the data, resource and transcode classes;
 * emptyLoadPath wraps one decode path whose decoder list is empty.
 */
package app.registry;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadPathCache {
    public static final LoadPath<?, ?, ?> emptyLoadPath;
    public final androidx.collection.ArrayMap<com.bumptech.glide.util.MultiClassKey, LoadPath<?, ?, ?>> cache = new androidx.collection.ArrayMap();
    public final AtomicReference<com.bumptech.glide.util.MultiClassKey> lookupKey = new java.util.concurrent.atomic.AtomicReference();

    static {
        DecodePath emptyDecodePath = new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new com.bumptech.glide.load.resource.transcode.UnitTranscoder(), null);

        emptyLoadPath = new com.bumptech.glide.load.engine.LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(emptyDecodePath), null);
    }

    public final void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, LoadPath<?, ?, ?> loadPath) {
        synchronized (cache) {
            // A null loadPath is stored as emptyLoadPath, so stored values are never null; writes
            // lock on the cache object itself.
            cache.put(new com.bumptech.glide.util.MultiClassKey(dataClass, resourceClass, transcodeClass), loadPath == null ? emptyLoadPath : loadPath);
        }
    }
}
