package app.codec;

import java.nio.charset.StandardCharsets;

/** File names for the downloaded native libraries: the library's name as hex, so any name makes a plain file name. */
public final class NativeNameUtils {
    private NativeNameUtils() {}

    public static String encode(String name) {
        return ByteUtilsKt.toHexString(name.getBytes(StandardCharsets.UTF_8));
    }
}
