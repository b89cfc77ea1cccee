/*
 * Zero-argument Kotlin function that opens GameActivity from the given activity for one game file
 * when invoked. The intent carries the path as a file Uri, plus a live URL and a live flag, both
 * read from the SgfGame.
 */
package cn.garlavik.aq.module.web;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.garlavik.aq.module.game.GameActivity;

import java.io.File;

import sgf.SgfGame;

import kotlin.Unit;

public final class GameLauncher extends Lambda implements Function0 {
    public final WebViewActivity activity;
    public final String path;
    public final SgfGame game;

    public GameLauncher(WebViewActivity webViewActivity, String path, SgfGame sgfGame) {
        super(0);
        this.activity = webViewActivity;
        this.path = path;
        this.game = sgfGame;
    }

    @Override
    public final Object invoke() {
        // The activity itself serves as the Context, so the intent starts inside the activity's
        // existing task.
        Context context = this.activity;
        Intent intent = new Intent(context, GameActivity.class);
        intent.setData(Uri.fromFile(new File(this.path)));
        intent.putExtra("KEY_LIVE_URL", this.game.getProperty("UR"));
        intent.putExtra("KEY_IS_LIVE", this.game.isLive());
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
