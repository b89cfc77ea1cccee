/*
 * Click callback for a favorite item. Given the tapped game, it shows a simple dialog from the
 * activity and hands it a RemoveFavoriteAction for that same game.
 */
package app.guess;

import cn.garlavik.aq.module.guess.GuessCollectActivity;
import cn.garlavik.aq.module.guess.ProPredictGame;

import app.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ConfirmRemoveDialogAction extends Lambda implements Function1 {
    public final GuessCollectActivity activity;

    public ConfirmRemoveDialogAction(GuessCollectActivity guessCollectActivity) {
        super(1);
        this.activity = guessCollectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ProPredictGame proPredictGame = (ProPredictGame) obj;
        // A null game throws here, naming the parameter, before any dialog is built.
        Intrinsics.checkNotNullParameter(proPredictGame, "it");
        GuessCollectActivity guessCollectActivity = this.activity;
        BaseActivity.showSimpleDialog(guessCollectActivity, 2131886383, new RemoveFavoriteAction(proPredictGame, guessCollectActivity));
        return Unit.INSTANCE;
    }
}
