package app.main;

import app.function.Function0;

import runtime.LambdaBase;

import text.StringUtils;

import strings.StringTableKt;

import collections.CollectionUtils2;

public final class QcomDirName extends LambdaBase implements Function0 {
    public static final QcomDirName INSTANCE = new QcomDirName(0);

    public QcomDirName(int arity) {
        super(arity);
    }

    @Override // app.function.Function0
    public final Object invoke() {
        String configValue2 = DeviceConfigHelper.getConfigValue2("10D_QCOM_WEIGHT");
        if (configValue2 == null) {
            configValue2 = StringTableKt.decode("VZLVdE4k4E58+BkU87oVtFWjyUjKrABE2wRQLHRnHZzmPW/tN14RWr1yPaqCEITK");
        }
        return CollectionUtils2.joinToString((Iterable) StringUtils.split(StringUtils.substringBeforeLast(StringUtils.substringAfterLast(configValue2, '/', configValue2), "."), new String[]{"_"}), "/", null, null, null, 62).concat("/");
    }
}
