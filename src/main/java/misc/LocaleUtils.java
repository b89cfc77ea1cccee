package misc;

import java.util.Locale;

/** Which Chinese script the device's language uses, for texts written per script. */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** Chinese in simplified script: zh with script Hans, or zh-CN / zh-SG when no script is set. */
    public static boolean isSimplifiedChinese() {
        Locale locale = Locale.getDefault();
        if (!"zh".equals(locale.getLanguage())) {
            return false;
        }
        String script = locale.getScript();
        if (!script.isEmpty()) {
            return "Hans".equals(script);
        }
        String country = locale.getCountry();
        return country.isEmpty() || "CN".equals(country) || "SG".equals(country);
    }

    /** Chinese in traditional script: zh with script Hant, or zh-TW / zh-HK / zh-MO. */
    public static boolean isTraditionalChinese() {
        Locale locale = Locale.getDefault();
        return "zh".equals(locale.getLanguage()) && !isSimplifiedChinese();
    }
}
