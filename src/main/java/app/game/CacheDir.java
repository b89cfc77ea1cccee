/*
 * Supplies the camera directory under appFilesDir: entries last modified at least 86,400,000 ms
 * (24 hours) ago are deleted, then the directory is created if absent and its path returned.
 */
package app.game;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


import java.io.File;

// camera 目录：删除存在超过一天的文件
public final class CacheDir
extends Lambda
implements Function0 {

    public static final CacheDir INSTANCE = new CacheDir(0);

    public CacheDir(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        String string = (String) StoragePaths.appFilesDir.getValue() + "/camera/";
        File file = new File(string);
        if (file.exists() && file.isDirectory()) {
            int index;
            File[] files = file.listFiles();
            // listFiles returns null on an I/O error, and cleanup is then skipped.
            if (files != null) {
                int count = files.length;
                index = 0;
                while (index < count) {
                    File file2 = files[index];
                    if (System.currentTimeMillis() - file2.lastModified() >= 86400000L) {
                        file2.delete();
                    }
                    ++index;
                }
            }
        }
        // Runs after cleanup too, so the path exists whenever creation succeeds; the result is not
        // checked.
        file.mkdirs();
        return ((Object) string);
    }

}
