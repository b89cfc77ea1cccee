/*
 * Keeps decoder entries in a list and answers lookups by first match.
 */
package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;

public final class DecoderRegistry {

    public static final class DecoderEntry<T> {
        public final Class<T> dataClass;
        public final ResourceEncoder<T> decoder;

        public DecoderEntry(Class<T> cls, ResourceEncoder<T> decoder) {
            dataClass = cls;
            this.decoder = decoder;
        }
    }


    public final ArrayList entries = new ArrayList();
    /**
     * Scans in list order and returns the first decoder whose dataClass is the requested class or
     * a supertype, so an Object entry placed first shadows all later ones; null when nothing
     * matches.
     */
    public final synchronized <Z> ResourceEncoder<Z> findDecoder(Class<Z> dataClass) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            DecoderEntry entry = (DecoderEntry) entries.get(i);
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.decoder;
            }
        }
        return null;
    }
}
