/*
 * Supplies the log directory under appFilesDir, deleting files last modified 86,400,000 ms or more
 * ago on each call, then creating the directory and returning its path. Zips named by LogZipPath
 * sit in appFilesDir itself, outside this sweep.
 */
package app.game;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


import java.io.File;

// log 目录：删除存在超过一天的日志文件
public final class LogDir
        extends Lambda
        implements Function0 {

    public static final LogDir INSTANCE = new LogDir(0);

    public LogDir(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        String string = (String) StoragePaths.appFilesDir.getValue() + "/log/";
        File logFile = new File(string);
        if (logFile.exists() && logFile.isDirectory()) {
            File[] files = logFile.listFiles();
            if (files != null) {
                int n = files.length;
                for (int i = 0; i < n; i++) {
                    File file = files[i];
                    // Age in milliseconds: a file touched 23 hours ago (82,800,000 ms) is kept,
                    // while one touched 25 hours ago is deleted.
                    long inLogFileKeepingTTL = System.currentTimeMillis() - file.lastModified();
                    if (inLogFileKeepingTTL >= 86400000L) {
                        file.delete();
                    }
                }
            }
        }
        logFile.mkdirs();
        return string;
    }

}
