package app.codec;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names a downloaded file after what it was fetched as: the MD5 of the name, in hex.
 */
public final class NativeNameUtils {

    public static String encode(String name) {
        try {
            return ByteUtilsKt.toHexString(MessageDigest.getInstance("MD5").digest(name.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
