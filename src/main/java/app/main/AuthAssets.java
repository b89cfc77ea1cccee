/*
 * Holds the app's files directory and lazily computed values for the offline auth zip: its URL, a
 * relative directory name derived from that URL, and the directory under filesDir. Each lazy value
 * is computed on its first getValue and then reused, and the providers read filesDir, so the
 * static block must assign filesDir before anything reads the lazy values.
 */
package app.main;

import kotlin.LazyKt;
import cn.garlavik.aq.AhQGoApplication;


import java.io.File;

import kotlin.Lazy;

public final class AuthAssets {

    public static final File filesDir;

    public static final Lazy zipDir;

    public static final Lazy zipDirName;

    public static final Lazy zipUrl;

    static {
        AhQGoApplication application = AhQGoApplication.instance;
        File fileFilesDir = AhQGoApplication.ContextHolder.getContext().getFilesDir();
        filesDir = fileFilesDir;
        zipUrl = LazyKt.lazy(AuthUrlProvider.INSTANCE);
        zipDirName = LazyKt.lazy(AuthDirNameProvider.INSTANCE);
        // the lazy zip file value is created but not kept
        LazyKt.lazy(AuthZipFileProvider.INSTANCE);
        zipDir = LazyKt.lazy(AuthDirProvider.INSTANCE);
    }
}
