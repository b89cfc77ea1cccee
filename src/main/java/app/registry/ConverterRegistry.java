/*
 * Groups converter entries under string keys: keys keeps each key's first-registration order and
 * entriesByKey holds each key's list, which findHandlers walks in that order.
 */
package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ConverterRegistry {
    public final ArrayList keys = new ArrayList();
    public final HashMap entriesByKey = new java.util.HashMap();

    /**
     * Returns the stored list itself, so callers register converters by adding to it; a repeated
     * key reuses its list and keeps its original position.
     */
    public final synchronized List<ConverterEntry<?, ?>> getOrCreateEntries(String key) {
        List<ConverterEntry<?, ?>> arrayList;
        if (!keys.contains(key)) {
            keys.add(key);
        }
        arrayList = (List) entriesByKey.get(key);
        if (arrayList == null) {
            arrayList = new ArrayList();
            entriesByKey.put(key, arrayList);
        }
        return arrayList;
    }

    public final synchronized ArrayList findHandlers(Class<?> inputClass, Class<?> handlerType) {
        ArrayList handlers = new ArrayList();

        Iterator keysIterator = this.keys.iterator();
        while (keysIterator.hasNext()) {
            String key = (String) keysIterator.next();
            List<ConverterEntry<?, ?>> entrySet = (List) this.entriesByKey.get(key);
            if (entrySet == null) {
                continue;
            }
            Iterator iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                ConverterEntry entry = (ConverterEntry) iterator.next();
                // A match needs fromClass to accept inputClass and toClass to be a handlerType
                // subtype, e.g. an Object-to-String entry matches input Integer with handlerType
                // CharSequence; a toClass already collected is skipped, so the earliest key
                // decides its position.
                if (entry.fromClass.isAssignableFrom(inputClass)
                        && handlerType.isAssignableFrom(entry.toClass)
                        && !handlers.contains(entry.toClass)) {
                    handlers.add(entry.toClass);
                }
            }
        }
        return handlers;
    }

    public static final class ConverterEntry<T, R> {
        public final Class<T> fromClass;
        public final Class<R> toClass;
        public final ResourceDecoder<T, R> factory;

        public ConverterEntry(Class<T> cls, Class<R> cls2, ResourceDecoder<T, R> factory) {
            fromClass = cls;
            toClass = cls2;
            this.factory = factory;
        }
    }
}
