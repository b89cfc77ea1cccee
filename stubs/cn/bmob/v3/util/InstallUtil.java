// Stand-in for the Bmob backend SDK (cn.bmob.android / io.github.bmob android-sdk), which the registry doesn't serve:
// where downloaded update packages are kept.
package cn.bmob.v3.util;

import android.os.Environment;

import java.io.File;

public final class InstallUtil {
    private InstallUtil() {}

    public static String getAppDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return dir.getAbsolutePath() + File.separator;
    }
}
