// Stand-in for Umeng analytics (com.umeng.umsdk common), which the registry doesn't serve: the
// page and event calls the app makes, which record nothing and send nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {}

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventID) {
    }

    public static void onEvent(Context context, String eventID, Map<String, String> map) {
    }

    public static void onEventObject(Context context, String eventID, Map<String, Object> map) {
    }
}
