/*
 * Serves two unrelated listener roles through one untyped target. As a move-tree node click
 * listener it needs a MoveTreePresenter and moves that presenter's game controller to the clicked
 * node. As a Bmob update listener it needs an i0.t_2 used as a Context. Each method casts target
 * to its own type, so calling the method that does not match the target throws ClassCastException.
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
import cn.garlavik.aq.core.GameController;
import cn.garlavik.lib.go.tree.MoveTreeView;

import java.io.File;

import app.go.board.MoveTreePresenter;
import app.util3.DeviceProps;
import app.util3.ToastUtil;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import sgf.SgfNode2;

public final class ApkUpdateHandler implements BmobUpdateListener, MoveTreeView.SgfNodeClickListener {
    public final Object target;

    public ApkUpdateHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onSgfNodeClick(SgfNode2 node) {
        MoveTreePresenter this$0 = (MoveTreePresenter) this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GameController mController = (GameController) this$0.controller;
        Intrinsics.checkNotNull(node);
        mController.goToNode(node);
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
                Lazy androidIdLazy = DeviceProps.androidIdLazy;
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
