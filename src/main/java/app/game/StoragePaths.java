/*
 * Static initialization passes each path supplier singleton to pb.i and keeps the results for
 * appFilesDir and sgfDir; every supplier except SdcardDir reads appFilesDir.
 */
package app.game;

import com.google.android.gms.internal.ads.pb;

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
        pb.i(SdcardDir.INSTANCE);
        appFilesDir = pb.i(AppFilesDir.INSTANCE);
        pb.i(CacheDir.INSTANCE);
        sgfDir = pb.i(SgfDir.INSTANCE);
        pb.i(LogDir.INSTANCE);
        pb.i(LogZipPath.INSTANCE);
    }

}
