package naming;

import app.codec.NativeNameUtils;

/** File names for downloaded weights: the weight's key as NativeNameUtils writes names. */
public final class KeyNames {
    private KeyNames() {}

    public static String toFileName(String key) {
        return NativeNameUtils.encode(key);
    }
}
