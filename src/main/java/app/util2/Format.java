package app.util2;

import android.app.Activity;

import cn.garlavik.aq.R;

import java.util.Locale;

/**
 * 数字解析：解析失败时返回给定的默认值
 */
public final class Format {

    public static float parseFloat(String value, float defaultValue) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int parseIntOr(int defaultValue, String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String formatFloat(float value, int digits) {
        return String.format(Locale.US, "%." + digits + "f", value);
    }

    public static String formatInt(int value) {
        return String.valueOf(value);
    }

    /** A screen closing slides out to the right. */
    public static void applyCloseTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.translate_null, R.anim.translate_right_out);
    }
}
