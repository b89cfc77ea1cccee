/*
 * Resolves one encoded string-table key through StringSource. GpuInfo.hardwareNameLazy caches the
 * result, which getPlatform returns and isQualcommAdreno searches for "qcom".
 */
package app.util3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import source.StringSource;
import strings.StringTableKt;

public final class HardwareProvider extends Lambda implements Function0 {
    public static final HardwareProvider INSTANCE = new HardwareProvider(0);

    @Override
    public final Object invoke() {
        return StringSource.instance.resolve(StringTableKt.get("+8nVPCYjqTZuGQoatwvBCg=="));
    }

    public HardwareProvider(int arity) {
        super(arity);
    }
}
