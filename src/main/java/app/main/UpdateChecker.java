/*
 * Starts an update check that depends on the distribution channel. Outside the Google channel it
 * installs the Bmob listeners, then calls BmobUpdateAgent.forceUpdate or runs UpdateCheckTask on a
 * thread, depending on forceUpdate. On the Google channel it opens the store page for the app.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;

import app.base.BaseActivity;
import app.image.UriUtils;
import app.util.GoUtils;
import app.util3.AppInfo;

import cn.bmob.v3.update.BmobUpdateAgent;

public final class UpdateChecker {
    public static boolean forceUpdate = false;

    public static void checkUpdate(BaseActivity baseActivity) {
        if (!AppInfo.isGoogleChannel()) {
            BmobUpdateAgent.setUpdateListener(new ApkUpdateListener(baseActivity));
            BmobUpdateAgent.setDialogListener(new UriUtils());
            BmobUpdateAgent.setUpdateDownloadListener(new UriUtils());
            if (!forceUpdate) {
                BmobUpdateAgent.forceUpdate(baseActivity);
            } else {
                GoUtils.runInThread(new UpdateCheckTask(baseActivity));
            }
            return;
        }
        String packageName2 = AppInfo.getPackageName();
        try {
            baseActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=".concat(packageName2))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
