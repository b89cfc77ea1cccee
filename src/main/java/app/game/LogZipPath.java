/*
 * Returns a new path in appFilesDir, "/log_" plus the current epoch milliseconds plus ".zip", on
 * every call; no file is created.
 */
package app.game;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogZipPath
        extends Lambda
        implements Function0 {

    public static final LogZipPath INSTANCE = new LogZipPath(0);

    public LogZipPath(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return ((String) StoragePaths.appFilesDir.getValue()) + "/log_" + System.currentTimeMillis() + ".zip";
    }
}
