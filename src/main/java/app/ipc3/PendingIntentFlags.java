/*
 * Computes the flag value once, at class load, from the SDK level and, on SDK 30, the codename.
 */
package app.ipc3;

import android.os.Build;

/**
 * PendingIntent mutability flag for the running platform.
 */
public final class PendingIntentFlags {

    /** FLAG_MUTABLE on Android S and later (including S previews on R), otherwise 0. */
    public static final int mutableFlag;

    static {
        int sdk = Build.VERSION.SDK_INT;
        int flags = 33554432;
        if (sdk < 31) {
            if (sdk >= 30) {
                String codename = Build.VERSION.CODENAME;
                // On SDK 30 only a one-letter codename from S to Z keeps the flag: codename "S"
                // keeps it, "REL" clears it.
                if (codename.length() != 1 || codename.charAt(0) < 'S' || codename.charAt(0) > 'Z') {
                    flags = 0;
                }
            } else {
                flags = 0;
            }
        }
        mutableFlag = flags;
    }
}
