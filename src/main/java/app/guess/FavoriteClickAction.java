/*
 * Click handler for one bound item. It checks the clicked ImageView only for null and passes its
 * captured game to the item holder's clickCallback.
 */
package app.guess;

import android.widget.ImageView;

import cn.garlavik.aq.module.guess.ProPredictGame;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FavoriteClickAction extends Lambda implements Function1 {
    public final FavoriteItemHolder itemHolder;
    public final ProPredictGame game;

    /**
     * A new instance is created on every bindData, so the game is the one bound to that view most
     * recently.
     */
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
