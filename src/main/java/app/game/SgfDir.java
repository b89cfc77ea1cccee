/*
 * Supplies the sgf directory under appFilesDir; each call deletes entries last modified 86,400,000
 * ms or more ago, so saved sgf files last about a day, then creates the directory and returns its
 * path.
 */
package app.game;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


import java.io.File;

/**
 * sgf 目录名称定义
 * sgfPath
 */
public final class SgfDir
        extends Lambda
        implements Function0 {

    /**
     * 单例初始化
     */
    public static final SgfDir INSTANCE = new SgfDir(0);

    public SgfDir(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        String string = (String) StoragePaths.appFilesDir.getValue() + "/sgf/";
        File file = new File(string);
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File file2 : files) {
                    // Younger entries are skipped; delete results are ignored, so a non-empty
                    // subdirectory just stays.
                    if (System.currentTimeMillis() - file2.lastModified() < 86400000L) {
                        continue;
                    }
                    file2.delete();
                }
            }
        }
        file.mkdirs();
        return ((Object) string);
    }

}
