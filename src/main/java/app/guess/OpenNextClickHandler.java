/*
 * Item click handler for the collect list. It opens GuessNextActivity by class name, passing the
 * tapped game under KEY_FAVORITE_GAME, then finishes the collect activity.
 */
package app.guess;

import cn.garlavik.aq.module.guess.GuessCollectActivity;
import cn.garlavik.aq.module.guess.ProPredictGame;

import android.content.Intent;

import app.facade.GameFacade;

import app.compat.EngineConfigResolver;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function3;

import kotlin.Pair;

import kotlin.Unit;

public final class OpenNextClickHandler extends Lambda implements Function3 {
    public final GuessCollectActivity activity;

    public OpenNextClickHandler(GuessCollectActivity guessCollectActivity) {
        super(3);
        this.activity = guessCollectActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        GameFacade clickScope = (GameFacade) obj;
        ((Number) obj2).intValue();
        ProPredictGame proPredictGame = (ProPredictGame) obj3;
        Intrinsics.checkNotNullParameter(clickScope, "$this$onClick");
        Intrinsics.checkNotNullParameter(proPredictGame, "item");
        Pair[] pairs = {new Pair<>("KEY_FAVORITE_GAME", proPredictGame)};
        GuessCollectActivity guessCollectActivity = this.activity;
        // The target is named by string, so a wrong name fails only when the activity is started.
        Intent intent = new Intent().setClassName(guessCollectActivity, "cn.garlavik.aq.module.guess.GuessNextActivity");
        // Copies each pair into the intent as one extra.
        EngineConfigResolver.putExtras(intent, pairs);
        guessCollectActivity.startActivity(intent);
        // The new screen is started first, and only then is this one closed.
        guessCollectActivity.finish();
        return Unit.INSTANCE;
    }
}
