package app.main;

import cn.garlavik.aq.AhQGoApplication;

import com.google.android.gms.internal.ads.pb;

import java.io.File;

import flow.Counter;

import core.LazyHolder;

public final class WeightFileConfig {
    public static final Counter downloadStatus;
    public static final File filesDir;
    public static final Counter downloadProgress;
    public static final LazyHolder qcomWeightDirPath;
    public static final LazyHolder qcomWeightKey;
    public static final LazyHolder weightDirPath;
    public static final LazyHolder weightKey;

    static {
        AhQGoApplication ahQGoApplication = AhQGoApplication.instance;
        filesDir = AhQGoApplication.AppContext.getContext().getFilesDir();
        weightKey = pb.i(WeightKeyInit.INSTANCE);
        pb.i(WeightZipFileInit.INSTANCE);
        weightDirPath = pb.i(WeightDirName.INSTANCE);
        pb.i(WeightDirFileInit.INSTANCE);
        qcomWeightKey = pb.i(QcomWeightKeyInit.INSTANCE);
        pb.i(QcomZipFileInit.INSTANCE);
        qcomWeightDirPath = pb.i(QcomDirName.INSTANCE);
        pb.i(QcomDirFileInit.INSTANCE);
        downloadStatus = new Counter(-1);
        downloadProgress = new Counter(Float.valueOf(0.0f));
    }
}
