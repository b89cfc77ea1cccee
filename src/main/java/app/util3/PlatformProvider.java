/*
 * Resolves one encoded string-table key through StringSource and returns the string.
 * GpuInfo.platformNameLazy runs this once and keeps the result for later readers.
 */
package app.util3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import source.StringSource;
import strings.StringTableKt;

public final class PlatformProvider extends Lambda implements Function0 {
    public static final PlatformProvider INSTANCE = new PlatformProvider(0);

    @Override
    public final Object invoke() {
        return StringSource.instance.resolve(StringTableKt.get("nI0Yq2kWywVTk3r7IwfLLQ=="));
    }

    public PlatformProvider(int arity) {
        super(arity);
    }
}
