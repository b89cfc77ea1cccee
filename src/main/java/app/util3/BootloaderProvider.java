/*
 * Resolves one encoded string-table key through StringSource and returns the string.
 * GpuInfo.bootloaderLazy runs this once and caches the result, which GpuInfo.getBoard returns.
 */
package app.util3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import source.StringSource;
import strings.StringTableKt;

public final class BootloaderProvider extends Lambda implements Function0 {
    public static final BootloaderProvider INSTANCE = new BootloaderProvider(0);

    @Override
    public final Object invoke() {
        return StringSource.instance.resolve(StringTableKt.get("WhyRtUlzZxj6ibbLnmv5Fw=="));
    }

    public BootloaderProvider(int arity) {
        super(arity);
    }
}
