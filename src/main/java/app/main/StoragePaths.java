package app.main;

import app.codec.NativeNameUtils;
import app.strings.StringTableKt;
import app.util3.GpuInfo;

import cn.garlavik.aq.AhQGoApplication;

import com.google.android.gms.internal.ads.pb;

import java.io.File;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily resolved locations of the native engine library in the app's files directory.
 */
public final class StoragePaths {
  public static final File filesDir = AhQGoApplication.ContextHolder.getContext().getFilesDir();
  public static final Lazy nativeSoName = pb.i(NativeSoNameLazy.INSTANCE);

  static {
    pb.i(NativeSoZipLazy.INSTANCE);
  }

  public static final Lazy nativeSoPath = pb.i(NativeSoPathLazy.INSTANCE);

  public static final Lazy nativeSoDirName = pb.i(StorageFileLazy.INSTANCE);

  public static final W6.k_2 selectedEngineIndex = new W6.k_2<>(-1);
  public static final W6.k_2 downloadProgress = new W6.k_2<>(0.0F);

  public static final class StorageFileLazy extends Lambda implements Function0 {
    public static final StorageFileLazy INSTANCE = new StorageFileLazy(0);

    @Override
    public final Object invoke() {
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
      if (GpuInfo.supportsArm64()) {
        if (ConfigStore.isHighEndQcom() || ConfigStore.isHighEndMtk() || ConfigStore.isHighEndKirin()) {
          key = ConfigStore.getConfigValue2("KATA_64_SO");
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
          String fileName = S6.s_2.u0(key, '/', key);
          String withoutExt = S6.s_2.x0(fileName, ".");
          Iterable array = (Iterable) S6.s_2.p0(withoutExt, new String[]{"_"});
          result = y6.p_2.D(array, "/", null, null, null, 62) + "/";
        } else {
          String key = ConfigStore.getConfigValue2("KATA_64_OLD_SO");
          if (key == null) key = StringTableKt.lookup("VZLVdE4k4E58+BkU87oVtDmSRcplcnKvnVwOwApSBYUzz+qHUXXhgVaWdIQQg1Ym");
          String fileName = S6.s_2.u0(key, '/', key);
          String withoutExt = S6.s_2.x0(fileName, ".");
          Iterable array = (Iterable) S6.s_2.p0(withoutExt, new String[]{"_"});
          result = y6.p_2.D(array, "/", null, null, null, 62) + "/";
        }
      } else {
        String key = ConfigStore.getConfigValue2("KATA_32_SO");
        if (key == null) key = StringTableKt.lookup("VZLVdE4k4E58+BkU87oVtKfTee+85fVTG3OnKOC35Awzz+qHUXXhgVaWdIQQg1Ym");
        String fileName = S6.s_2.u0(key, '/', key);
        String withoutExt = S6.s_2.x0(fileName, ".");
        Iterable array = (Iterable) S6.s_2.p0(withoutExt, new String[]{"_"});
        result = y6.p_2.D(array, "/", null, null, null, 62) + "/";
      }
      return result;
    }

    public NativeSoPathLazy(int arity) {
      super(arity);
    }
  }
}
