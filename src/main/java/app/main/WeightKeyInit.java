/*
 * Initializer for weightKey that returns the device config value under 10D_WEIGHT, or the built-in
 * encoded default when that lookup returns null. WeightDirName reads the same key, so the key and
 * the directory path share one source.
 */
package app.main;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import strings.StringTableKt;

public final class WeightKeyInit extends Lambda implements Function0 {
    public static final WeightKeyInit INSTANCE = new WeightKeyInit(0);

    public WeightKeyInit(int arity) {
        super(arity);
    }

    @Override // app.function.Function0
    public final Object invoke() {
        String configValue2 = DeviceConfigHelper.getConfigValue2("10D_WEIGHT");
        return configValue2 == null ? StringTableKt.decode("VZLVdE4k4E58+BkU87oVtFWjyUjKrABE2wRQLHRnHZy3MTEKU2E01ko3z92c0R1v") : configValue2;
    }
}
