// Stand-in for the Bmob backend SDK (cn.bmob.android / io.github.bmob android-sdk), which the registry doesn't serve:
// the app-update check. There is no update service here: every check answers "no update"
// (UpdateStatus.No, no response) on the main thread, and no dialog or download ever starts.
package cn.bmob.v3.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.listener.BmobDialogButtonListener;
import cn.bmob.v3.listener.BmobUpdateDownloadListener;
import cn.bmob.v3.listener.BmobUpdateListener;

public final class BmobUpdateAgent {
    private static BmobUpdateListener updateListener;
    private static BmobDialogButtonListener dialogListener;
    private static BmobUpdateDownloadListener downloadListener;

    private BmobUpdateAgent() {}

    public static void setUpdateListener(BmobUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDialogListener(BmobDialogButtonListener listener) {
        dialogListener = listener;
    }

    public static void setUpdateDownloadListener(BmobUpdateDownloadListener listener) {
        downloadListener = listener;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void update(Context context) {
        answerNoUpdate();
    }

    public static void forceUpdate(Context context) {
        answerNoUpdate();
    }

    private static void answerNoUpdate() {
        final BmobUpdateListener listener = updateListener;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onUpdateReturned(UpdateStatus.No, null));
    }
}
