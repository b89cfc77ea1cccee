/*
 * Options menu for the current game: tapping the options image opens an XPopup attach list
 * anchored at that view and 150 wide. The list has a favourite toggle and a test-this-game entry,
 * and the choice goes to a TreeMenuCallback built with the fragment and 2.
 */
package app.guess2;

import app.board.TreeMenuCallback;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import app.guess.FavoriteManager;
import kotlin.Unit;
import com.lxj.xpopup.XPopup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.widget.ImageView;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.guess.ProPredictGame;

import java.util.ArrayList;

public final class GuessOptionsClick extends Lambda implements Function1 {
    public final GuessFragment fragment;

    public GuessOptionsClick(GuessFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object o) {
        ImageView view = (ImageView) o;
        Intrinsics.checkNotNullParameter(view, "it");
        XPopup.Builder builder = new XPopup.Builder(this.fragment.activity);
        XPopup.Builder options = builder;
        options.atView(view);
        options.popupWidth(150);
        String[] items = new String[2];
        ArrayList<ProPredictGame> favorites = FavoriteManager.favorites;
        ProPredictGame game = this.fragment.currentGame;
        // Membership is checked with equals against FavoriteManager.favorites, so the first label
        // reads unfavourite for a game already saved and favourite otherwise.
        boolean favorite = CollectionsKt.contains(FavoriteManager.favorites, game);
        Context activity = this.fragment.activity;
        items[0] = activity.getString(favorite ? R.string.common_unfavorite : R.string.common_favorite);
        items[1] = activity.getString(R.string.guess_test_this_game);
        builder.asAttachList(items, null, new TreeMenuCallback(this.fragment, 2)).show();
        return Unit.INSTANCE;
    }
}
