/*
 * Resolves the "AQ" external files subdirectory through the application context, creates it, and
 * returns its path without a trailing slash, or null.
 */
package app.game;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import cn.garlavik.aq.AhQGoApplication;

import java.io.File;

// 应用外部文件目录 "AQ"，不存在时创建
public final class AppFilesDir
        extends Lambda
        implements Function0 {

    public static final AppFilesDir INSTANCE = new AppFilesDir(0);

    public AppFilesDir(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        AhQGoApplication application = AhQGoApplication.instance;
        File externalFilePath = AhQGoApplication.ContextHolder.getContext().getExternalFilesDir("AQ");

        // getExternalFilesDir returns null when shared storage is unavailable, so readers of
        // appFilesDir must cope with a null path.
        if (externalFilePath != null) {
            String path = externalFilePath.toString();
            if (path != null) {
                File dirPathLnk = new File(path);
                dirPathLnk.mkdirs();
                return path;
            }
        }
        return null;
    }

}
