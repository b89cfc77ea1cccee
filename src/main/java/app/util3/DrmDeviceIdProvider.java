/*
 * Opens a MediaDrm object for the scheme UUID built from two longs and reads its deviceUniqueId
 * bytes. It returns their SHA-256 digest as hex, and GpuInfo.drmIdLazy caches that value.
 */
package app.util3;

import android.media.MediaDrm;
import android.os.Build;

import app.codec.ByteUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.security.MessageDigest;
import java.util.UUID;

public final class DrmDeviceIdProvider extends Lambda implements Function0 {
    public static final DrmDeviceIdProvider INSTANCE = new DrmDeviceIdProvider(0);

    // SHA-256 of the Widevine device unique id, or "" when it cannot be read.
    @Override
    public final Object invoke() {
        MediaDrm mediaDrm = null;
        String str;
        try {
            UUID uuid = new UUID(-1301668207276963122L, -6645017420763422227L);
            mediaDrm = new MediaDrm(uuid);
            byte[] propertyByteArray = mediaDrm.getPropertyByteArray("deviceUniqueId");
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            instance.update(propertyByteArray);
            byte[] digest = instance.digest();
            str = ByteUtilsKt.toHexString(digest);
        } catch (Throwable th) {
            // mediaDrm is still null if the MediaDrm constructor itself threw, so release is only
            // attempted once an object exists.
            if (mediaDrm != null) {
                mediaDrm.release();
            }
            return "";
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // This is the success-path release. The catch branch returns before reaching it, so each
        // path releases the object exactly once.
        mediaDrm.release();
        return str;
    }

    public DrmDeviceIdProvider(int arity) {
        super(arity);
    }
}
