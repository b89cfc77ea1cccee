package app.util3;

import java.util.regex.Pattern;

import cn.garlavik.aq.AhQGoApplication;

/** The app's string resources, formatted with their arguments, and the file-name symbol pattern. */
public final class ColorNames {
    /** Characters a file name can't hold; callers replace each with "_". */
    public static final Pattern SYMBOL_PATTERN = Pattern.compile("[\\\\/:*?\"<>|]");

    public static String getString(int resId, Object... formatArgs) {
        return AhQGoApplication.ContextHolder.getContext().getString(resId, formatArgs);
    }
}
