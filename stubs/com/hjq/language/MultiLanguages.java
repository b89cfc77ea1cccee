// Stand-in for MultiLanguages (com.github.getActivity:MultiLanguages), which the registry doesn't
// serve: keeps the app's chosen language in SharedPreferences and applies it as the locale of the
// contexts the app wraps (attachBaseContext) and of the app's resources.
package com.hjq.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class MultiLanguages {
    private static final String PREFS = "language_setting";
    private static final String KEY_TAG = "key_language_tag";

    private MultiLanguages() {}

    /** The context with the app's chosen locale, or the context itself while none is chosen. */
    public static Context attach(Context context) {
        if (context == null || isSystemLanguage(context)) return context;
        Configuration config = new Configuration(context.getResources().getConfiguration());
        setLocale(config, getAppLanguage(context));
        return context.createConfigurationContext(config);
    }

    public static Locale getAppLanguage(Context context) {
        String tag = prefs(context).getString(KEY_TAG, null);
        return tag == null ? getSystemLanguage(context) : Locale.forLanguageTag(tag);
    }

    /** Saves the language and applies it to the context's resources; true when it changed. */
    @SuppressWarnings("deprecation")
    public static boolean setAppLanguage(Context context, Locale locale) {
        boolean changed = !locale.equals(getAppLanguage(context)) || isSystemLanguage(context);
        prefs(context).edit().putString(KEY_TAG, locale.toLanguageTag()).apply();
        Locale.setDefault(locale);
        apply(context, locale);
        return changed;
    }

    /** Goes back to following the system language; true when a language had been chosen. */
    public static boolean clearAppLanguage(Context context) {
        boolean changed = !isSystemLanguage(context);
        prefs(context).edit().remove(KEY_TAG).apply();
        Locale system = getSystemLanguage(context);
        Locale.setDefault(system);
        apply(context, system);
        return changed;
    }

    public static boolean isSystemLanguage(Context context) {
        return prefs(context).getString(KEY_TAG, null) == null;
    }

    public static Locale getSystemLanguage(Context context) {
        Configuration config = Resources.getSystem().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) return config.getLocales().get(0);
        return config.locale;
    }

    /** The locale goes to the context's resources and to the application's, whose texts the app reads too. */
    private static void apply(Context context, Locale locale) {
        apply(context.getResources(), locale);
        Context app = context.getApplicationContext();
        if (app != null && app.getResources() != context.getResources()) {
            apply(app.getResources(), locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        setLocale(config, locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static void setLocale(Configuration config, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(new LocaleList(locale));
        } else {
            config.setLocale(locale);
        }
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
