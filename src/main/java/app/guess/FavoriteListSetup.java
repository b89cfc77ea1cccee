/*
 * Sets up the favorites RecyclerView: a staggered grid fed by the activity's gameList, with one
 * item type registered for ProPredictGame. That type creates holders through ItemViewFactory,
 * binds through DefaultBindHandler, and gets its click handler from FavoriteItemBinder.
 */
package app.guess;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.garlavik.aq.module.guess.GuessCollectActivity;
import cn.garlavik.aq.module.guess.ProPredictGame;

import app.listener.RealItemDefinition;

import app.listener.BindingSetup;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.ui4.ItemHolder;

import kotlin.Unit;

public final class FavoriteListSetup extends Lambda implements Function1 {
    public final GuessCollectActivity activity;

    public FavoriteListSetup(GuessCollectActivity guessCollectActivity) {
        super(1);
        this.activity = guessCollectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        BindingSetup listSetup = (BindingSetup) obj;
        Intrinsics.checkNotNullParameter(listSetup, "$this$setup");
        // Span count 3 gives three columns that fill top to bottom.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        listSetup.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        GuessCollectActivity guessCollectActivity = this.activity;
        listSetup.setDataSource(guessCollectActivity.gameList);
        FavoriteAdapterFactory favoriteAdapterFactory = new FavoriteAdapterFactory(guessCollectActivity);
        FavoriteItemBinder favoriteItemBinder = new FavoriteItemBinder(guessCollectActivity);
        // A throwaway holder is created only to read the layout id, because the id is an instance
        // method of the holder.
        int layoutId = ((ItemHolder) favoriteAdapterFactory.invoke()).layoutId();
        RealItemDefinition itemType = new RealItemDefinition<>(listSetup, ProPredictGame.class);
        // Binding and click are both set before registerItem, so the definition is complete when
        // it is registered.
        itemType.setBinding(new ItemViewFactory(favoriteAdapterFactory), DefaultBindHandler.INSTANCE);
        favoriteItemBinder.invoke(itemType);
        listSetup.registerItem(itemType.className, layoutId, itemType);
        return Unit.INSTANCE;
    }
}
