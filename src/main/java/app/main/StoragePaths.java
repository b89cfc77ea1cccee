/*
 * Lazily computed name and locations of the native engine library under the app's files directory,
 * plus two state flows. The library name is chosen by CPU and chip checks: high-end 64-bit chips,
 * other 64-bit devices and 32-bit devices each read their own config key. When the key is absent,
 * each falls back to a string-table entry. NativeSoPathLazy repeats that selection rather than
 * reading nativeSoName, and nativeSoDirName resolves its result against filesDir. Each Lazy
 * computes on its first getValue and caches the result.
 */
package app.main;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import app.codec.NativeNameUtils;
import strings.StringTableKt;
import app.util3.GpuInfo;

import cn.garlavik.aq.AhQGoApplication;


import java.io.File;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily resolved locations of the native engine library in the app's files directory.
 */
public final class StoragePaths {
  /**
   * Taken from the application context when the class is first loaded.
   */
  public static final File filesDir = AhQGoApplication.ContextHolder.getContext().getFilesDir();
  public static final Lazy nativeSoName = LazyKt.lazy(NativeSoNameLazy.INSTANCE);

  static {
    LazyKt.lazy(NativeSoZipLazy.INSTANCE);
  }

  public static final Lazy nativeSoPath = LazyKt.lazy(NativeSoPathLazy.INSTANCE);

  /**
   * Despite the name, this holds a File: filesDir joined with the relative directory from
   * nativeSoPath.
   */
  public static final Lazy nativeSoDirName = LazyKt.lazy(StorageFileLazy.INSTANCE);

  /**
   * Each flow holds one current value for collectors. They start at -1 and 0.0.
   */
  public static final MutableStateFlow selectedEngineIndex = StateFlowKt.MutableStateFlow(-1);
  public static final MutableStateFlow downloadProgress = StateFlowKt.MutableStateFlow(0.0F);

  public static final class StorageFileLazy extends Lambda implements Function0 {
    public static final StorageFileLazy INSTANCE = new StorageFileLazy(0);

    @Override
    public final Object invoke() {
      // Forces nativeSoPath. The child path is relative and ends in /, so the File names a nested
      // directory under filesDir.
      return new File(StoragePaths.filesDir, (String) StoragePaths.nativeSoPath.getValue());
    }

    public StorageFileLazy(int arity) {
      super(arity);
    }
  }

  public static final class NativeSoNameLazy extends Lambda implements Function0 {
    public static final NativeSoNameLazy INSTANCE = new NativeSoNameLazy(0);

    @Override
    public final Object invoke() {
      String key;
      // Three branches: a 64-bit device with any of the three high-end chip checks, any other
      // 64-bit device, and everything else. Each branch reads a different config key.
      if (GpuInfo.supportsArm64()) {
        if (ConfigStore.isHighEndQcom() || ConfigStore.isHighEndMtk() || ConfigStore.isHighEndKirin()) {
          key = ConfigStore.getConfigValue2("KATA_64_SO");
          // A null config value is replaced by that branch's string-table entry. A non-null value
          // is used as is.
          if (key == null) key = StringTableKt.lookup("VZLVdE4k4E58+BkU87oVtNulN0uwHRolDHJWDfMwXywzz+qHUXXhgVaWdIQQg1Ym");
        } else {
          key = ConfigStore.getConfigValue2("KATA_64_OLD_SO");
          if (key == null) key = StringTableKt.lookup("VZLVdE4k4E58+BkU87oVtDmSRcplcnKvnVwOwApSBYUzz+qHUXXhgVaWdIQQg1Ym");
        }
      } else {
        key = ConfigStore.getConfigValue2("KATA_32_SO");
        if (key == null) key = StringTableKt.lookup("VZLVdE4k4E58+BkU87oVtKfTee+85fVTG3OnKOC35Awzz+qHUXXhgVaWdIQQg1Ym");
      }
      return key;
    }

    public NativeSoNameLazy(int arity) {
      super(arity);
    }
  }

  public static final class NativeSoZipLazy extends Lambda implements Function0 {
    public static final NativeSoZipLazy INSTANCE = new NativeSoZipLazy(0);

    @Override
    public final Object invoke() {
      // The zip file sits directly in filesDir, named after the encoded library name with .zip
      // appended.
      return new File(StoragePaths.filesDir, NativeNameUtils.encode((String) StoragePaths.nativeSoName.getValue()) + ".zip");
    }

    public NativeSoZipLazy(int arity) {
      super(arity);
    }
  }

  public static final class NativeSoPathLazy extends Lambda implements Function0 {
    public static final NativeSoPathLazy INSTANCE = new NativeSoPathLazy(0);

    // The library file name is cut at '/' and '.', and its '_' parts are joined into a relative directory path.
    @Override
    public final Object invoke() {
      String result;
      if (GpuInfo.supportsArm64()) {
        if (ConfigStore.isHighEndQcom() || ConfigStore.isHighEndMtk() || ConfigStore.isHighEndKirin()) {
          String key = ConfigStore.getConfigValue2("KATA_64_SO");
          if (key == null) key = StringTableKt.lookup("VZLVdE4k4E58+BkU87oVtNulN0uwHRolDHJWDfMwXywzz+qHUXXhgVaWdIQQg1Ym");
          // Worked example: a key of libs/a_b_c.so gives the file name a_b_c.so, then a_b_c, then
          // the parts a, b and c, and finally a/b/c/. A key with no '/' or no '.' is kept whole at
          // that step.
          String fileName = StringsKt.substringAfterLast(key, '/', key);
          String withoutExt = StringsKt.substringBeforeLast(fileName, ".", fileName);
          Iterable array = (Iterable) StringsKt.split(withoutExt, new String[]{"_"}, false, 0);
          // A limit of -1 joins every part with no truncation, and a trailing / is always added.
          result = CollectionsKt.joinToString(array, "/", "", "", -1, "...", null) + "/";
        } else {
          String key = ConfigStore.getConfigValue2("KATA_64_OLD_SO");
          if (key == null) key = StringTableKt.lookup("VZLVdE4k4E58+BkU87oVtDmSRcplcnKvnVwOwApSBYUzz+qHUXXhgVaWdIQQg1Ym");
          // Same reduction as the branch above, applied to the other 64-bit key.
          String fileName = StringsKt.substringAfterLast(key, '/', key);
          String withoutExt = StringsKt.substringBeforeLast(fileName, ".", fileName);
          Iterable array = (Iterable) StringsKt.split(withoutExt, new String[]{"_"}, false, 0);
          result = CollectionsKt.joinToString(array, "/", "", "", -1, "...", null) + "/";
        }
      } else {
        String key = ConfigStore.getConfigValue2("KATA_32_SO");
        if (key == null) key = StringTableKt.lookup("VZLVdE4k4E58+BkU87oVtKfTee+85fVTG3OnKOC35Awzz+qHUXXhgVaWdIQQg1Ym");
        // Same reduction again, for the 32-bit key.
        String fileName = StringsKt.substringAfterLast(key, '/', key);
        String withoutExt = StringsKt.substringBeforeLast(fileName, ".", fileName);
        Iterable array = (Iterable) StringsKt.split(withoutExt, new String[]{"_"}, false, 0);
        result = CollectionsKt.joinToString(array, "/", "", "", -1, "...", null) + "/";
      }
      return result;
    }

    public NativeSoPathLazy(int arity) {
      super(arity);
    }
  }
}
