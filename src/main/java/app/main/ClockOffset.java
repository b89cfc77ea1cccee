/*
 * Computed once at class load: e.g. currentTimeMillis 900000 minus elapsedRealtime 100000 gives
 * 800000.
 */
package app.main;

import android.os.SystemClock;

public final class ClockOffset {
    // Wall-clock time of the last boot, in milliseconds.
    public static final long bootTimeOffset;

    static {
        long offset = System.currentTimeMillis();
        bootTimeOffset = offset - SystemClock.elapsedRealtime();
    }
}
