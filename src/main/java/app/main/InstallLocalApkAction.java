/*
 * Searches the app download directory for an APK that upgrades the running app and starts
 * installing the first one found; if none qualifies, it shows the no-local-apk toast. A file
 * qualifies when the package manager can parse it, its package name equals
 * AppInfo.getPackageName() and its version code is higher than AppInfo.getVersionCode().
 */
package app.main;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.bmob.v3.util.InstallUtil;
import cn.garlavik.aq.R;

import java.io.File;
import java.util.Locale;

import app.base.BaseActivity;
import app.util3.AppInfo;
import app.util3.DeviceProps;
import app.util3.ToastUtil;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstallLocalApkAction extends Lambda
        implements Function0 {
    public final androidx.fragment.app.FragmentActivity context;

    public InstallLocalApkAction(BaseActivity activity) {
        super(0);
        this.context = activity;
    }

    @Override
    public final Object invoke() {
        File[] localAppList = new File(InstallUtil.getAppDir()).listFiles();
        // listFiles returns null when the directory is missing or unreadable, which falls through
        // to the toast.
        if (localAppList != null) {
            for (File f : localAppList) {
                if (f.isFile()) {
                    String name = f.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    // Lower-cased with the default locale before the ".apk" check, so names in
                    // upper case are compared in lower case.
                    String lowerName = name.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
                    if (lowerName.endsWith(".apk")) {
                        Lazy androidIdLazy = DeviceProps.androidIdLazy;
                        String apkPath = f.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(apkPath, "getAbsolutePath(...)");
                        Context context = this.context;
                        Intrinsics.checkNotNullParameter(context, "context");

                        PackageInfo archiveInfo = context.getPackageManager().getPackageArchiveInfo(apkPath,
                                        PackageManager.GET_ACTIVITIES);

                        if (archiveInfo != null && Intrinsics.areEqual(AppInfo.getPackageName(), archiveInfo.packageName)
                                && AppInfo.getVersionCode() < archiveInfo.versionCode) {
                            // Returning here means only the first match in listFiles order is
                            // installed.
                            InstallUtil.startInstall(context, f);
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
        }

        ToastUtil.showToast(R.string.no_local_apk);
        return Unit.INSTANCE;
    }
}
