/*
 * Puts opening a game behind a read-media-images permission request. Invoking it passes the
 * activity, plus an OpenGameAction built from the same path and game, to
 * requestReadMediaImagesWithDefaults. Nothing is opened directly here; that is left to the
 * permission call.
 */
package cn.garlavik.aq.module.livesgf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import sgf.SgfGame;

import ui.permission.PermissionUtilsKt;

public final class OpenLiveAction extends Lambda implements Function0 {
    public final LiveSgfActivity activity;
    public final String path;
    public final SgfGame game;

    public OpenLiveAction(LiveSgfActivity activity, String path, SgfGame game) {
        super(0);
        this.activity = activity;
        this.path = path;
        this.game = game;
    }

    @Override
    public final Object invoke() {
        String path = this.path;
        SgfGame game = this.game;
        final LiveSgfActivity activity = this.activity;
        PermissionUtilsKt.requestReadMediaImagesWithDefaults(activity,
                (Function0) new OpenGameAction(activity, path, game));
        return Unit.INSTANCE;
    }

}
