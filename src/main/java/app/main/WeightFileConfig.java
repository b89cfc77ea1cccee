/*
 * Holds shared state for weight files: the app's filesDir, lazily computed keys and relative
 * directory paths for the standard and qcom weight sets, and two state flows for download status
 * and progress. The lazy initializers read this class's own fields, so their first getValue call
 * also triggers this class's static setup.
 */
package app.main;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.LazyKt;
import cn.garlavik.aq.AhQGoApplication;


import java.io.File;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Lazy;

public final class WeightFileConfig {
    public static final MutableStateFlow downloadStatus;
    public static final File filesDir;
    public static final MutableStateFlow downloadProgress;
    public static final Lazy qcomWeightDirPath;
    public static final Lazy qcomWeightKey;
    public static final Lazy weightDirPath;
    public static final Lazy weightKey;

    static {
        AhQGoApplication ahQGoApplication = AhQGoApplication.instance;
        // filesDir is read during class initialization, so the application context must be
        // available before anything first touches this class.
        filesDir = AhQGoApplication.ContextHolder.getContext().getFilesDir();
        weightKey = LazyKt.lazy(WeightKeyInit.INSTANCE);
        LazyKt.lazy(WeightZipFileInit.INSTANCE);
        weightDirPath = LazyKt.lazy(WeightDirName.INSTANCE);
        LazyKt.lazy(WeightDirFileInit.INSTANCE);
        qcomWeightKey = LazyKt.lazy(QcomWeightKeyInit.INSTANCE);
        LazyKt.lazy(QcomZipFileInit.INSTANCE);
        qcomWeightDirPath = LazyKt.lazy(QcomDirName.INSTANCE);
        LazyKt.lazy(QcomDirFileInit.INSTANCE);
        // Status starts at -1 and progress at 0.0f.
        downloadStatus = StateFlowKt.MutableStateFlow(-1);
        downloadProgress = StateFlowKt.MutableStateFlow(Float.valueOf(0.0f));
    }
}
