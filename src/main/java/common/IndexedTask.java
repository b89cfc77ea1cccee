package common;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import app.list.ListItemState;
import app.util3.ToastUtil;
import cn.garlavik.aq.R;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;

/**
 * The cloud search's small UI-thread tasks. Kind 0: the first page failed, the pull-to-refresh
 * spinner stops. Kind 1: a game's download failed. Kind 2: a next page failed, the "load next
 * page" row is idle again, so scrolling to it tries again. Kind 3: a downloaded game is opened in
 * the game screen, which is named by class name (as task.OpenGameRunnable does).
 */
public final class IndexedTask implements Runnable {
    public static final String GAME_ACTIVITY = "cn.garlavik.aq.module.game.GameActivity";
    public final int kind;
    public final RenbeMexActivity activity;
    public final File file;

    public IndexedTask(int kind, Object activity) {
        this(kind, activity, null);
    }

    public IndexedTask(int kind, Object activity, File file) {
        this.kind = kind;
        this.activity = (RenbeMexActivity) activity;
        this.file = file;
    }

    @Override
    public void run() {
        RenbeMexActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.refreshLayout.setRefreshing(false);
                return;
            case 1:
                activity.dismissProgressDialog();
                ToastUtil.showToast(activity, R.string.toast_download_failed);
                return;
            case 2:
                ListItemState state = activity.loader.state;
                state.countState.setValue(0);
                return;
            default:
                activity.dismissProgressDialog();
                Intent intent = new Intent();
                intent.setClassName(activity, GAME_ACTIVITY);
                intent.setData(Uri.fromFile(file));
                activity.startActivity(intent);
        }
    }
}
