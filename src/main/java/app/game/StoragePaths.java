/*
 * Static initialization passes each path supplier singleton to pb.i and keeps the results for
 * appFilesDir and sgfDir; every supplier except SdcardDir reads appFilesDir.
 */
package app.game;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class StoragePaths {

    /**
     * sgf 目录路径
     */
    public static final Lazy sgfDir;
    /**
     * 应用外部文件目录 (AQ)
     */
    public static final Lazy appFilesDir;

    static {
        LazyKt.lazy(SdcardDir.INSTANCE);
        appFilesDir = LazyKt.lazy(AppFilesDir.INSTANCE);
        LazyKt.lazy(CacheDir.INSTANCE);
        sgfDir = LazyKt.lazy(SgfDir.INSTANCE);
        LazyKt.lazy(LogDir.INSTANCE);
        LazyKt.lazy(LogZipPath.INSTANCE);
    }

}
