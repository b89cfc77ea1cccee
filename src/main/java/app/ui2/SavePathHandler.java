/*
 * Save-dialog callback. The path the user chose becomes the game name in the owner's game state,
 * and ShareMenuClickHandler passes that name into the next save dialog as its starting value.
 */
package app.ui2;

import app.base.ActivityModule;
import cn.garlavik.aq.core.GameController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SavePathHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final SgfFileLoader owner;

    public SavePathHandler(SgfFileLoader owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "path");
        ActivityModule activityModule = this.owner;
        ((GameController) activityModule.state).gameState.gameName = str;
        return Unit.INSTANCE;
    }
}
