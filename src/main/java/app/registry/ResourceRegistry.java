/*
 * Keeps a raw list of encoder entries, each pairing a data class with its g3.d_2 encoder; the
 * entries carry no logic of their own.
 */
package app.registry;

import java.util.ArrayList;

public final class ResourceRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final com.bumptech.glide.load.Encoder<T> encoder;

        public EncoderEntry(Class<T> cls, com.bumptech.glide.load.Encoder<T> encoder) {
            dataClass = cls;
            this.encoder = encoder;
        }
    }
}
