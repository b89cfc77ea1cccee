/*
 * Configures one list item type by attaching an OpenNextClickHandler on the captured activity as
 * its click action. FavoriteListSetup invokes it on the definition it builds, before registering
 * that definition.
 */
package app.guess;

import cn.garlavik.aq.module.guess.GuessCollectActivity;

import app.listener.RealItemDefinition;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FavoriteItemBinder extends Lambda implements Function1 {
    public final GuessCollectActivity activity;

    public FavoriteItemBinder(GuessCollectActivity guessCollectActivity) {
        super(1);
        this.activity = guessCollectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        RealItemDefinition itemConfig = (RealItemDefinition) obj;
        Intrinsics.checkNotNullParameter(itemConfig, "$this$withItem");
        itemConfig.onClick(new OpenNextClickHandler(this.activity));
        return Unit.INSTANCE;
    }
}
