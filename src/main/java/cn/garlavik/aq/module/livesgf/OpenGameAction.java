/*
 * Opens a game in the activity named by OpenGameRunnable.GAME_ACTIVITY when invoked as a
 * no-argument Kotlin function. The intent carries the path as a file URI and the game's UR
 * property as KEY_LIVE_URL. It also carries the game's level flag as KEY_IS_LIVE and sets
 * KEY_IS_SEEK_LAST to true.
 */
package cn.garlavik.aq.module.livesgf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import sgf.SgfGame;

import android.content.Intent;
import android.net.Uri;

import task.OpenGameRunnable;

import java.io.File;

public final class OpenGameAction extends Lambda implements Function0 {
    public final LiveSgfActivity activity;
    public final String path;
    public final SgfGame game;

    public OpenGameAction(LiveSgfActivity activity, String path, SgfGame game) {
        super(0);
        this.activity = activity;
        this.path = path;
        this.game = game;
    }

    @Override
    public final Object invoke() {
        // setClassName targets the activity by its name string, so the class is resolved only when
        // the intent is launched.
        Intent intent = new Intent().setClassName(activity, OpenGameRunnable.GAME_ACTIVITY);
        intent.setData(Uri.fromFile(new File(path)));
        intent.putExtra("KEY_LIVE_URL", game.getProperty("UR"));
        intent.putExtra("KEY_IS_LIVE", game.isLevelFlag());
        intent.putExtra("KEY_IS_SEEK_LAST", true);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

}
