/*
 * Receives a path and an SgfGame as a two-argument Kotlin function and opens that game from
 * LiveSgfActivity. It does nothing when that activity is already finishing or destroyed.
 */
package cn.garlavik.aq.module.livesgf;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sgf.SgfGame;

import task.OpenGameRunnable;

public final class ShowGameCallback extends Lambda implements Function2 {
    public final LiveSgfActivity activity;

    public ShowGameCallback(LiveSgfActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The arguments arrive untyped. A non-String path or a non-SgfGame game fails the cast,
        // and a null argument fails the checks below with a NullPointerException.
        String thisRef = (String) arg1;
        SgfGame game = (SgfGame) arg2;
        Intrinsics.checkNotNullParameter(thisRef, "path");
        Intrinsics.checkNotNullParameter(game, "game");
        LiveSgfActivity activity = this.activity;
        // Both lifecycle checks guard against starting a game screen from an activity that is
        // closing or already gone.
        if (!activity.isFinishing()) {
            if (!activity.isDestroyed()) {
                // runOnUiThread runs the OpenGameRunnable at once when called on the main thread
                // and otherwise posts it there, so this callback may be invoked from any thread.
                activity.runOnUiThread(
                        new OpenGameRunnable(
                                activity,
                                thisRef,
                                game,
                                1
                        )
                );
            }
        }
        return Unit.INSTANCE;
    }

}
