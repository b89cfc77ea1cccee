package app.util3;

import java.util.Locale;
import java.util.regex.Pattern;

import cn.garlavik.aq.AhQGoApplication;

/** The app's string resources, formatted with their arguments, and the file-name symbol pattern. */
public final class ColorNames {
    /** Characters a file name can't hold; callers replace each with "_". */
    public static final Pattern SYMBOL_PATTERN = Pattern.compile("[\\\\/:*?\"<>|]");

    public static String getString(int resId, Object... formatArgs) {
        return AhQGoApplication.ContextHolder.getContext().getString(resId, formatArgs);
    }

    /** A colour as the settings cards show it: "#AARRGGBB". */
    public static String format(int color) {
        return String.format(Locale.US, "#%08X", color);
    }

    public static String format(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    /** The name shown beside a picked board colour. */
    public static String getName(int color) {
        return format(color);
    }
}
