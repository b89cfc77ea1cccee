/*
 * Supplies the device's android_id setting as a lazy-value factory for
 * GpuInfo.androidIdSourceLazy. It reads the setting through the application context's content
 * resolver.
 */
package app.util3;

import android.provider.Settings;

import cn.garlavik.aq.AhQGoApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AndroidIdProvider extends Lambda implements Function0 {
    public static final AndroidIdProvider INSTANCE = new AndroidIdProvider(0);

    @Override
    public final Object invoke() {
        try {
            AhQGoApplication application = AhQGoApplication.instance;
            return Settings.System.getString(AhQGoApplication.ContextHolder.getContext().getContentResolver(), "android_id");
        } catch (Exception unused) {
            // Any exception thrown while reading returns "" instead of reaching the lazy caller.
            return "";
        }
    }

    public AndroidIdProvider(int arity) {
        super(arity);
    }
}
