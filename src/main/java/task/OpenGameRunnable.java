package task;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import cn.garlavik.aq.module.livesgf.LiveSgfActivity;
import cn.garlavik.aq.module.livesgf.OpenLiveAction;

import sgf.SgfGame;

/**
 * Opens a saved game in the game screen, on the UI thread: the file as the intent's data, with
 * the live address (UR) and the live flag (LV, isLevelFlag). The game screen is named by class name, so this task
 * does not need the game screen's class (kind 2 is the web page's game link; kind 1, a live page's
 * game, goes through the live screen's OpenLiveAction: read permission first, opened at the last move).
 */
public final class OpenGameRunnable implements Runnable {
    public static final String GAME_ACTIVITY = "cn.garlavik.aq.module.game.GameActivity";

    public final Activity activity;
    public final String path;
    public final SgfGame game;
    public final int kind;

    public OpenGameRunnable(Activity activity, String path, SgfGame game, int kind) {
        this.activity = activity;
        this.path = path;
        this.game = game;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            new OpenLiveAction((LiveSgfActivity) activity, path, game).invoke();
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, GAME_ACTIVITY);
        intent.setData(Uri.fromFile(new File(path)));
        intent.putExtra("KEY_LIVE_URL", game.getProperty("UR"));
        intent.putExtra("KEY_IS_LIVE", game.isLevelFlag());
        activity.startActivity(intent);
    }
}
