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

    /** 秒数写成 "mm:ss"，一小时以上写成 "h:mm:ss" */
    public static String formatTime(int seconds) {
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A screen closing slides out to the right. */
    public static void applyCloseTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.translate_null, R.anim.translate_right_out);
    }

    /** Before a search: the soft keyboard of the focused view goes away. */
    public static void prepare(Activity activity) {
        android.view.View view = activity.getCurrentFocus();
        if (view != null) {
            android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager)
                    activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 保留 digits 位小数，去掉末尾的 0（和小数点）：1.50 写成 "1.5"，2.00 写成 "2" */
    public static String formatFloatAndRemoveZero(float value, int digits) {
        String text = formatFloat(value, digits);
        if (text.indexOf('.') >= 0) {
            int end = text.length();
            while (text.charAt(end - 1) == '0') {
                end--;
            }
            if (text.charAt(end - 1) == '.') {
                end--;
            }
            text = text.substring(0, end);
        }
        return text;
    }
    /** The app's status bar on a screen of its own that is not a BaseActivity (the WeChat callbacks): dark icons on the status bar colour. */
    public static void applyStatusBarStyle(Activity activity) {
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(activity);
        immersionBar.statusBarDarkFont(true);
        immersionBar.getBarParams().statusBarColor = androidx.core.content.ContextCompat.getColor(activity, R.color.status_bar_color);
        immersionBar.init();
    }
}
