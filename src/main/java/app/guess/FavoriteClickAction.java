package app.guess;

import android.widget.ImageView;

import cn.garlavik.aq.module.guess.ProPredictGame;

import runtime.Intrinsics;

import runtime.LambdaBase;

import app.function.Function1;

import core.Unit;

public final class FavoriteClickAction extends LambdaBase implements Function1 {
    public final FavoriteItemHolder itemHolder;
    public final ProPredictGame game;

    public FavoriteClickAction(FavoriteItemHolder favoriteItemHolder, ProPredictGame proPredictGame) {
        super(1);
        this.itemHolder = favoriteItemHolder;
        this.game = proPredictGame;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        this.itemHolder.clickCallback.invoke(this.game);
        return Unit.INSTANCE;
    }
}
