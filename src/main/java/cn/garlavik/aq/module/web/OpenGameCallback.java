package cn.garlavik.aq.module.web;

import K6.Function2;

import L6.Lambda;

import android.app.Activity;

import sgf.SgfGame;

import task.OpenGameRunnable;

import x6.Unit;

public final class OpenGameCallback extends Lambda implements Function2 {
    public final WebViewActivity activity;

    public OpenGameCallback(WebViewActivity webViewActivity) {
        super(2);
        this.activity = webViewActivity;
    }

    @Override
    public final Object d(Object pathObject, Object gameObject) {
        String path = (String) pathObject;
        SgfGame sgfGame = (SgfGame) gameObject;
        L6.Intrinsics.f(path, "path");
        L6.Intrinsics.f(sgfGame, "game");
        Activity activity = this.activity;
        boolean isClosing = activity.isFinishing();
        if (isClosing) {
            return Unit.a;
        }
        isClosing = activity.isDestroyed();
        if (isClosing) {
            return Unit.a;
        }
        Activity activity2 = activity;
        OpenGameRunnable openGameRunnable = new OpenGameRunnable(activity2, path, sgfGame, 2);
        activity2.runOnUiThread(openGameRunnable);
        return Unit.a;
    }
}
