/*
 * Initializer for qcomWeightKey that returns the device config value under 10D_QCOM_WEIGHT, or the
 * built-in encoded default when that lookup returns null. It reads the same key as QcomDirName, so
 * the key and the directory path come from one source value.
 */
package app.main;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import strings.StringTableKt;

public final class QcomWeightKeyInit extends Lambda implements Function0 {
    public static final QcomWeightKeyInit INSTANCE = new QcomWeightKeyInit(0);

    public QcomWeightKeyInit(int arity) {
        super(arity);
    }

    @Override // app.function.Function0
    public final Object invoke() {
        String configValue2 = DeviceConfigHelper.getConfigValue2("10D_QCOM_WEIGHT");
        return configValue2 == null ? StringTableKt.decode("VZLVdE4k4E58+BkU87oVtFWjyUjKrABE2wRQLHRnHZzmPW/tN14RWr1yPaqCEITK") : configValue2;
    }
}
