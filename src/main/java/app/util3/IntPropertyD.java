/*
 * Resolves one encoded string-table key through StringSource and parses it as an integer.
 * DeviceProps.intPropertyDLazy caches the result, also exposed as hardwareLazy.
 */
package app.util3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import source.StringSource;
import strings.StringTableKt;
import kotlin.text.StringsKt;

public final class IntPropertyD extends Lambda implements Function0 {
    public static final IntPropertyD INSTANCE = new IntPropertyD(0);

    @Override
    public final Object invoke() {
        Integer num = StringsKt.toIntOrNull(StringSource.instance.resolve(StringTableKt.get("N0Up9gib3BWlrB/k3hj4iA==")));
        // toIntOrNull gives null for text such as "" or "4a", which falls through to 0; "12" gives
        // 12.
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    public IntPropertyD(int arity) {
        super(arity);
    }
}
