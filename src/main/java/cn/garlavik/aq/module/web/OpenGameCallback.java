/*
 * Two-argument Kotlin callback that receives a game file path and its parsed SgfGame. If the
 * owning WebViewActivity is still alive, it schedules an OpenGameRunnable for them on the UI
 * thread. Results that arrive after the activity began finishing or was destroyed are dropped.
 */
package cn.garlavik.aq.module.web;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import sgf.SgfGame;

import task.OpenGameRunnable;

import kotlin.Unit;

public final class OpenGameCallback extends Lambda implements Function2 {
    public final WebViewActivity activity;

    public OpenGameCallback(WebViewActivity webViewActivity) {
        super(2);
        this.activity = webViewActivity;
    }

    @Override
    public final Object invoke(Object pathObject, Object gameObject) {
        String path = (String) pathObject;
        SgfGame sgfGame = (SgfGame) gameObject;
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(sgfGame, "game");
        Activity activity = this.activity;
        // Both checks are needed: isFinishing becomes true as soon as finish is called, while
        // isDestroyed becomes true only after onDestroy.
        boolean isClosing = activity.isFinishing();
        if (isClosing) {
            return Unit.INSTANCE;
        }
        isClosing = activity.isDestroyed();
        if (isClosing) {
            return Unit.INSTANCE;
        }
        Activity activity2 = activity;
        OpenGameRunnable openGameRunnable = new OpenGameRunnable(activity2, path, sgfGame, 2);
        activity2.runOnUiThread(openGameRunnable);
        return Unit.INSTANCE;
    }
}
