package app.ipc;

import android.os.Build;

public final class PendingIntentFlags {
    // FLAG_IMMUTABLE from API 23 on
    public static final int immutableFlag = (Build.VERSION.SDK_INT >= 23 ? 67108864 : 0);
}
