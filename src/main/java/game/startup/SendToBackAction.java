/*
 * A no-argument callback that autosaves and then moves the whole task to the background rather
 * than finishing, so the game activity stays alive.
 */
package game.startup;

import kotlin.jvm.functions.Function0;

import cn.garlavik.aq.module.game.GameActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SendToBackAction extends Lambda implements Function0 {
    public final GameActivity activity;

    public SendToBackAction(GameActivity gameActivity) {
        super(0);
        this.activity = gameActivity;
    }

    @Override
    public final Object invoke() {
        int[] titleIds = GameActivity.rationaleStringIds;
        GameActivity gameActivity = this.activity;
        gameActivity.autoSave();
        // Passing true lets this work even when the activity is not the root of its task.
        gameActivity.moveTaskToBack(true);
        return Unit.INSTANCE;
    }
}
