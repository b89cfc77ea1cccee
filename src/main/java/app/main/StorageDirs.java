/*
 * Builds every app directory path once, in the static initializer, from the external storage root
 * and the public Documents directory, and hands the paths out by integer key. directoryFor creates
 * the chosen directory if it is absent and returns the path ending in the file separator. Positive
 * keys give folders under the AQ and AQGo roots. Negative keys give data, cache, temp and share
 * locations, several of which resolve to the same strings as positive ones.
 */
package app.main;

import kotlin.text.StringsKt;
import android.os.Environment;

import app.sgf.source.CommandBuilder;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Paths of the app's data directories on external storage.
 */
public final class StorageDirs {
  /**
   * Both roots are read from Environment once, when the class loads, and do not change afterward.
   */
  public static final String externalStorageRoot = Environment.getExternalStorageDirectory().toString();
  public static final String documentsRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString();

  /**
   * The static block below assigns each of these once. The ones built with + all end in the
   * separator.
   */
  public static String cloudDir;
  public static String engineDataDir;
  public static String weightCacheDir;
  public static String hawkeyeDataDir;
  public static String cacheDir;
  public static String cacheRoot;
  public static String sgfDataDir;
  public static String hawkeyesDir;
  public static String enginesDir;
  public static String shareDir;
  public static String aqGoDir;
  public static String reportRootDir;
  public static String leelaWeightsDir;
  public static String tmpDir;
  public static String engineCacheDir;
  public static String sgfHawkeyesDir;
  public static String dataDir;
  public static String weightDir;
  public static String reportCacheDir;
  public static String leelaWeightsDataDir;
  public static String engineDir;
  public static String aqDir;
  public static String reportDir;

  static {
    String separator = File.separator;
    StorageDirs.aqDir = CommandBuilder.concat4(StorageDirs.externalStorageRoot, separator, "AQ", separator);
    StorageDirs.aqGoDir = CommandBuilder.concat4(StorageDirs.documentsRoot, separator, "AQGo", separator);
    // Each path extends one built earlier, so the order of assignments matters. For example, with
    // an aqDir of /sd/AQ/, sgfDataDir is /sd/AQ/sgf/ and cloudDir is /sd/AQ/sgf/cloud/.
    StorageDirs.sgfDataDir = StorageDirs.aqDir + "sgf" + separator;
    StorageDirs.cloudDir = StorageDirs.sgfDataDir + "cloud" + separator;
    StorageDirs.sgfHawkeyesDir = StorageDirs.sgfDataDir + "hawkeyes" + separator;
    StorageDirs.reportDir = StorageDirs.sgfDataDir + "report" + separator;
    StorageDirs.leelaWeightsDir = StorageDirs.aqDir + "leela" + separator + "weights" + separator;
    StorageDirs.weightDir = StorageDirs.aqDir + "weight" + separator;
    StorageDirs.enginesDir = StorageDirs.aqDir + "engines" + separator;
    StorageDirs.engineDir = StorageDirs.aqDir + "engine" + separator;
    StorageDirs.hawkeyesDir = StorageDirs.aqDir + "hawkeyes" + separator;
    StorageDirs.reportRootDir = StorageDirs.aqDir + "report" + separator;
    // dataDir and cacheRoot are both aqDir, so several later paths repeat earlier ones.
    // leelaWeightsDataDir equals leelaWeightsDir, weightCacheDir equals weightDir, engineDataDir
    // and engineCacheDir equal engineDir, and reportCacheDir equals reportRootDir.
    StorageDirs.dataDir = StorageDirs.aqDir;
    StorageDirs.cacheRoot = StorageDirs.aqDir;
    StorageDirs.tmpDir = StorageDirs.aqDir + "tmp" + separator;
    StorageDirs.cacheDir = StorageDirs.cacheRoot + "cache" + separator;
    StorageDirs.shareDir = StorageDirs.cacheRoot + "share" + separator;
    StorageDirs.leelaWeightsDataDir = StorageDirs.dataDir + "leela" + separator + "weights" + separator;
    StorageDirs.weightCacheDir = StorageDirs.cacheRoot + "weight" + separator;
    StorageDirs.engineDataDir = StorageDirs.dataDir + "engine" + separator;
    StorageDirs.engineCacheDir = StorageDirs.cacheRoot + "engine" + separator;
    // This one uses the singular hawkeye, so it is a different folder from hawkeyesDir.
    StorageDirs.hawkeyeDataDir = StorageDirs.dataDir + "hawkeye" + separator;
    StorageDirs.reportCacheDir = StorageDirs.cacheRoot + "report" + separator;
  }

  /**
   * mkdirs, which also creates missing parents, is called only when nothing exists at the path or
   * the thing there is not a directory.
   */
  public static void ensureDirectory(String dir) {
    File file = new File(dir);
    if (!file.exists() || !file.isDirectory()) {
      file.mkdirs();
    }
  }

  /**
   * Each listed key creates its directory on the way. For example, -3 gives tmpDir and -5 gives
   * shareDir.
   */
  public static final String directoryFor(int key) {
    String dir;

    switch (key) {
      case 1:
        dir = StorageDirs.aqDir;
        ensureDirectory(dir);
        break;
      case 2:
        dir = StorageDirs.aqGoDir;
        ensureDirectory(dir);
        break;
      case 3:
        dir = StorageDirs.sgfDataDir;
        ensureDirectory(dir);
        break;
      case 4:
        dir = StorageDirs.cloudDir;
        ensureDirectory(dir);
        break;
      case 5:
        dir = StorageDirs.sgfHawkeyesDir;
        ensureDirectory(dir);
        break;
      case 6:
        dir = StorageDirs.reportDir;
        ensureDirectory(dir);
        break;
      case 7:
        dir = StorageDirs.leelaWeightsDir;
        ensureDirectory(dir);
        break;
      case 8:
        dir = StorageDirs.weightDir;
        ensureDirectory(dir);
        break;
      case 9:
        dir = StorageDirs.enginesDir;
        ensureDirectory(dir);
        break;
      case 10:
        dir = StorageDirs.engineDir;
        ensureDirectory(dir);
        break;
      case 11:
        dir = StorageDirs.hawkeyesDir;
        ensureDirectory(dir);
        break;
      case 12:
        dir = StorageDirs.reportRootDir;
        ensureDirectory(dir);
        break;
      case -11:
        dir = StorageDirs.reportCacheDir;
        ensureDirectory(dir);
        break;
      case -10:
        dir = StorageDirs.hawkeyeDataDir;
        ensureDirectory(dir);
        break;
      case -9:
        dir = StorageDirs.engineCacheDir;
        ensureDirectory(dir);
        break;
      case -8:
        dir = StorageDirs.engineDataDir;
        ensureDirectory(dir);
        break;
      case -7:
        dir = StorageDirs.weightCacheDir;
        ensureDirectory(dir);
        break;
      case -6:
        dir = StorageDirs.leelaWeightsDataDir;
        ensureDirectory(dir);
        break;
      case -5:
        dir = StorageDirs.shareDir;
        ensureDirectory(dir);
        break;
      case -4:
        dir = StorageDirs.cacheDir;
        ensureDirectory(dir);
        break;
      case -3:
        dir = StorageDirs.tmpDir;
        ensureDirectory(dir);
        break;
      case -2:
        dir = StorageDirs.cacheRoot;
        ensureDirectory(dir);
        break;
      case -1:
        dir = StorageDirs.dataDir;
        ensureDirectory(dir);
        break;
      // An unknown key creates nothing and leaves the path empty. The last step then returns just
      // the separator, for example "/" for key 0.
      default:
        dir = "";
        break;
    }

    String separator = File.separator;
    Intrinsics.checkNotNullExpressionValue(separator, "separator");
    // The separator is appended only when missing. The paths built with + already end in one, so
    // they come back unchanged.
    return !StringsKt.endsWith(dir, separator, false) ? dir.concat(separator) : dir;
  }
}
