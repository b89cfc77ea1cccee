/*
 * Holder for one favorite grid cell. bindView finds the icon and cover ImageViews in the inflated
 * view; bindData loads the game into the icon with Glide and makes a cover click report the game
 * to clickCallback. Until bindView runs, both views are null and bindData does nothing.
 */
package app.guess;

import android.view.View;
import android.widget.ImageView;

import cn.garlavik.aq.module.guess.ProPredictGame;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.ui4.ItemHolder;

import extensions.ViewBinder;

import kotlin.Unit;

public final class FavoriteItemHolder implements ItemHolder<ProPredictGame> {
    public final Function1<ProPredictGame, Unit> clickCallback;
    /**
     * Null until bindView runs, and stays null if the view has no child with that id.
     */
    public ImageView coverView;
    public ImageView iconView;

    public FavoriteItemHolder(ConfirmRemoveDialogAction confirmRemoveDialogAction) {
        this.clickCallback = confirmRemoveDialogAction;
    }

    @Override
    public final void bindData(int i, Object obj) {
        ProPredictGame proPredictGame = (ProPredictGame) obj;
        Intrinsics.checkNotNullParameter(proPredictGame, "data");
        ImageView imageView = this.iconView;
        if (imageView != null) {
            Glide.with(imageView).load(proPredictGame).into(imageView);
        }
        ImageView imageView2 = this.coverView;
        if (imageView2 != null) {
            // A fresh action is built on each bind, so it captures the game from this call.
            ViewBinder.onClick(imageView2, new FavoriteClickAction(this, proPredictGame));
        }
    }

    @Override
    public final void bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.iconView = (ImageView) view.findViewById(2131297255);
        this.coverView = (ImageView) view.findViewById(2131296542);
    }

    @Override
    public final int layoutId() {
        // Layout resource for this item type; FavoriteListSetup reads it when registering the
        // type.
        return 2131492987;
    }
}
