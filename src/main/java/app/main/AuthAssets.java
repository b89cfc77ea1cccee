package app.main;

import cn.garlavik.aq.AhQGoApplication;

import com.google.android.gms.internal.ads.pb;

import java.io.File;

import kotlin.Lazy;

public final class AuthAssets {

    public static final File filesDir;

    public static final Lazy zipDir;

    public static final Lazy zipDirName;

    public static final Lazy zipUrl;

    static {
        AhQGoApplication application = AhQGoApplication.INSTANCE;
        File fileFilesDir = AhQGoApplication.ContextHolder.getContext().getFilesDir();
        filesDir = fileFilesDir;
        zipUrl = pb.i(AuthUrlProvider.INSTANCE);
        zipDirName = pb.i(AuthDirNameProvider.INSTANCE);
        // the lazy zip file value is created but not kept
        pb.i(AuthZipFileProvider.INSTANCE);
        zipDir = pb.i(AuthDirProvider.INSTANCE);
    }
}
