/*
 * Receives menu selections and move-tree node clicks, and the meaning of each depends on how the
 * callback was built. Kind 0 casts the owner to HawkSegment and maps a share-menu label to the
 * matching GameController share, print or copy call. Any other kind casts the owner to
 * GuessFragment and acts on the chosen position. A node click casts the owner to BoardPresenter
 * and moves the game to that node. The owner must therefore be of the type its use expects, or the
 * cast throws ClassCastException.
 */
package app.board;

import android.content.Context;
import android.content.Intent;

import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.module.guess.GuessCollectActivity;
import cn.garlavik.aq.module.guess.ProPredictGame;
import cn.garlavik.lib.go.tree.MoveTreeView;

import com.lxj.xpopup.interfaces.OnSelectListener;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.guess.AddFavoriteCoroutine;
import app.guess.FavoriteManager;
import app.guess2.GuessFragment;
import app.ui2.BoardPresenter;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.jvm.internal.Intrinsics;

import sgf.SgfNode2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class TreeMenuCallback implements OnSelectListener, MoveTreeView.OnNodeClickListener {
    /**
     * 0 selects the share-menu branch, and every other value selects the favourites branch.
     */
    public final int kind;
    public final ActivityModule owner;

    public TreeMenuCallback(ActivityModule activityModule, int kind) {
        this.kind = kind;
        this.owner = activityModule;
    }

    @Override
    public final void onSelect(int position, String str) {
        int kind = this.kind;
        ActivityModule activityModule = this.owner;
        switch (kind) {
            case 0:
                HawkSegment hawkSegment = (HawkSegment) activityModule;
                BaseActivity baseActivity = hawkSegment.activity;
                // Labels are compared with the same resource strings the popup shows, so matching
                // follows the current locale; a label that matches none of them does nothing.
                if (Intrinsics.areEqual(str, baseActivity.getString(2131886980))) {
                    ((GameController) hawkSegment.state).shareImage(baseActivity);
                    return;
                } else if (Intrinsics.areEqual(str, baseActivity.getString(2131886982))) {
                    ((GameController) hawkSegment.state).shareBoardImage(baseActivity);
                    return;
                } else if (Intrinsics.areEqual(str, baseActivity.getString(2131886984))) {
                    ((GameController) hawkSegment.state).shareSgfFile(baseActivity);
                    return;
                } else if (Intrinsics.areEqual(str, baseActivity.getString(2131886983))) {
                    ((GameController) hawkSegment.state).sharePath(baseActivity);
                    return;
                } else if (Intrinsics.areEqual(str, baseActivity.getString(2131886981))) {
                    ((GameController) hawkSegment.state).shareBoardPoster(baseActivity);
                    return;
                } else if (Intrinsics.areEqual(str, baseActivity.getString(2131886903))) {
                    ((GameController) hawkSegment.state).printGame(baseActivity);
                    return;
                } else if (Intrinsics.areEqual(str, baseActivity.getString(2131886349))) {
                    ((GameController) hawkSegment.state).shareGameWithLink(baseActivity);
                    return;
                } else if (Intrinsics.areEqual(str, baseActivity.getString(2131886350))) {
                    ((GameController) hawkSegment.state).copySgfToClipboard(baseActivity);
                    return;
                } else {
                    return;
                }
            default:
                GuessFragment guessFragment = (GuessFragment) activityModule;
                // Position 0 toggles the favourite and position 1 opens the collection screen; any
                // other position is ignored.
                if (position != 0) {
                    if (position != 1) {
                        return;
                    }
                    Context context = guessFragment.activity;
                    context.startActivity(new Intent(context, GuessCollectActivity.class));
                    return;
                }
                ArrayList<ProPredictGame> arrayList = FavoriteManager.favorites;
                ProPredictGame proPredictGame = guessFragment.currentGame;
                ArrayList<ProPredictGame> arrayList2 = FavoriteManager.favorites;
                // Toggles the current game in the favorites list
                if (CollectionsKt.contains(arrayList2, proPredictGame)) {
                    // Removal is left entirely to FavoriteManager; the branch returns without
                    // launching anything.
                    FavoriteManager.removeFavorite(guessFragment.currentGame);
                    return;
                }
                ProPredictGame currentGame = guessFragment.currentGame;
                // A null current game is never inserted, and the repeated contains check keeps a
                // duplicate out.
                if (currentGame == null || arrayList2.contains(currentGame)) {
                    return;
                } else {
                    // Inserting at index 0 puts the newest favourite first and is done under the
                    // list's own monitor. After the in-memory change, AddFavoriteCoroutine starts
                    // on the IO dispatcher in GlobalScope, so it is not tied to the fragment's
                    // lifetime.
                    synchronized (arrayList2) {
                        arrayList2.add(0, currentGame);
                    }
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AddFavoriteCoroutine(2, null));
                    return;
                }
        }
    }

    @Override
    public final void onNodeClick(SgfNode2 sgfNode2) {
        BoardPresenter boardPresenter = (BoardPresenter) this.owner;
        GameController gameController = (GameController) boardPresenter.state;
        // A null node throws NullPointerException here instead of reaching goToNode.
        Intrinsics.checkNotNull(sgfNode2);
        gameController.goToNode(sgfNode2);
    }
}
