// Stand-in for Umeng's common SDK (com.umeng.umsdk common), which the registry doesn't serve.
package com.umeng.commonsdk.utils;

import android.content.Context;

public final class UMUtils {
    private UMUtils() {}

    /** The device id Umeng's service hands out; null, as before the SDK has registered. */
    public static String getUMId(Context context) {
        return null;
    }
}
