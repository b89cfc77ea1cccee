/*
 * Resolves one encoded string-table key through StringSource and returns the resulting string.
 * GpuInfo.boardNameLazy caches it, and isQualcommAdreno compares it against known board names.
 */
package app.util3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import source.StringSource;
import strings.StringTableKt;

public final class BoardProvider extends Lambda implements Function0 {
    public static final BoardProvider INSTANCE = new BoardProvider(0);

    @Override
    public final Object invoke() {
        return StringSource.instance.resolve(StringTableKt.get("gR+oyqoESt4L29e87R690Q=="));
    }

    public BoardProvider(int arity) {
        super(arity);
    }
}
