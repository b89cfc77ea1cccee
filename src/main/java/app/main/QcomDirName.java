/*
 * Derives a relative directory path from the 10D_QCOM_WEIGHT config value. When that lookup
 * returns null, it uses a built-in encoded default instead.
 */
package app.main;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import strings.StringTableKt;

import kotlin.collections.CollectionsKt;

public final class QcomDirName extends Lambda implements Function0 {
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
        // Keeps the text after the last '/', drops everything from the last '.', splits on '_',
        // joins the parts with '/' and appends '/'. For example, "x/foo_bar_v1.zip" becomes
        // "foo/bar/v1/" and "abc" becomes "abc/".
        return CollectionsKt.joinToString((Iterable) StringsKt.split(StringsKt.substringBeforeLast(StringsKt.substringAfterLast(configValue2, '/', configValue2), ".", StringsKt.substringAfterLast(configValue2, '/', configValue2)), new String[]{"_"}, false, 0), "/", "", "", -1, "...", null).concat("/");
    }
}
