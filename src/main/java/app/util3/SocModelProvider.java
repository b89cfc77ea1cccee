/*
 * Resolves one encoded string-table key through StringSource and returns the string.
 * GpuInfo.socLazy wraps it, so the lookup runs at most once, on its first getValue.
 */
package app.util3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import source.StringSource;
import strings.StringTableKt;

public final class SocModelProvider extends Lambda implements Function0 {
    public static final SocModelProvider INSTANCE = new SocModelProvider(0);

    @Override
    public final Object invoke() {
        return StringSource.instance.resolve(StringTableKt.get("fMehRzK2fW6EEK2/gKu0zQ=="));
    }

    public SocModelProvider(int arity) {
        super(arity);
    }
}
