/*
 * Removal step run from the confirm dialog. It removes the game from the shared favorites, which
 * also schedules a background cache save, and then from the activity's own gameList.
 */
package app.guess;

import cn.garlavik.aq.module.guess.GuessCollectActivity;
import cn.garlavik.aq.module.guess.ProPredictGame;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RemoveFavoriteAction extends Lambda implements Function0 {
    public final ProPredictGame game;
    public final GuessCollectActivity activity;

    public RemoveFavoriteAction(ProPredictGame proPredictGame, GuessCollectActivity guessCollectActivity) {
        super(0);
        this.game = proPredictGame;
        this.activity = guessCollectActivity;
    }

    @Override
    public final Object invoke() {
        ProPredictGame proPredictGame = this.game;
        ArrayList<ProPredictGame> arrayList = FavoriteManager.favorites;
        FavoriteManager.removeFavorite(proPredictGame);
        // List.remove drops only the first element equal to the game.
        this.activity.gameList.remove(this.game);
        return Unit.INSTANCE;
    }
}
