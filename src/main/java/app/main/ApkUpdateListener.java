/*
 * Bmob update listener (split out of ApkUpdateHandler, which also held a move-tree click role):
 * target is the activity that asked for the update check.
 */
package app.main;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.bmob.v3.listener.BmobUpdateListener;
import cn.bmob.v3.update.BmobUpdateAgent;
import cn.bmob.v3.update.UpdateResponse;
import cn.bmob.v3.util.InstallUtil;

import java.io.File;

import app.util3.ToastUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ApkUpdateListener implements BmobUpdateListener {
    public final Object target;

    public ApkUpdateListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onUpdateReturned(int statusCode, UpdateResponse response) {
        Context activity = (FragmentActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "$activity");

        // A non-zero status only adds a toast; the cached-APK check below still runs.
        if (statusCode != 0) {
            ToastUtil.showToast(2131887101);
        }

        if (response != null && !TextUtils.isEmpty(response.path_md5)) {
            File appDir = new File(InstallUtil.getAppDir());
            // The file name is derived from the response's path_md5 together with ".apk", inside
            // the Bmob app directory.
            File apkFile = new File(appDir, response.path_md5 + ".apk");
            if (apkFile.exists() && apkFile.isFile()) {
                String apkPath = apkFile.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(apkPath, "getAbsolutePath(...)");
                // An APK the package manager cannot parse is deleted, so only readable downloads
                // stay in the app directory.
                if (activity.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES) == null)
                    apkFile.delete();
            }
        }

        // Clearing the listener afterwards means each registration handles a single update result.
        BmobUpdateAgent.setUpdateListener(null);
    }
}
