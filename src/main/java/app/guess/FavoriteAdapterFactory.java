/*
 * Each invoke makes a new FavoriteItemHolder whose click callback is a ConfirmRemoveDialogAction
 * on the captured activity.
 */
package app.guess;

import cn.garlavik.aq.module.guess.GuessCollectActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FavoriteAdapterFactory extends Lambda implements Function0 {
    public final GuessCollectActivity activity;

    public FavoriteAdapterFactory(GuessCollectActivity guessCollectActivity) {
        super(0);
        this.activity = guessCollectActivity;
    }

    @Override
    public final Object invoke() {
        return new FavoriteItemHolder(new ConfirmRemoveDialogAction(this.activity));
    }
}
