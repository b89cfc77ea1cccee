/*
 * Board listener module that keeps a horizontal move-tree view in step with the game. Loading a
 * game hands the SgfGame to the tree, and selecting a node highlights it and scrolls the tree so
 * that node's column sits centred. nodeAt answers row lookups from the tree. Both view fields must
 * be assigned before these callbacks run, because each access throws an uninitialised-property
 * exception while a field is null. Pass, comment and analysis events are ignored by this module.
 */
package app.board;

import android.view.View;
import android.widget.HorizontalScrollView;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import app.callback.BoardListener;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.lib.go.tree.MoveTreeView;
import kotlin.jvm.internal.Intrinsics;
import sgf.SgfGame;
import sgf.SgfNode2;

public final class BoardPresenter extends ActivityModule<GameController> implements BoardListener {
    public HorizontalScrollView scrollView;
    public MoveTreeView moveTreeView;

    @Override
    public final void onPass(byte color) {
    }

    @Override
    public final void onGameLoaded(SgfGame sgfGame) {
        Intrinsics.checkNotNullParameter(sgfGame, "sgfGame");
        MoveTreeView treeView = moveTreeView;
        if (treeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moveTreeView");
            throw null;
        }
        treeView.setSgfGame(sgfGame);
    }

    @Override
    public final void onNodeSelected(SgfNode2 sgfNode) {
        Intrinsics.checkNotNullParameter(sgfNode, "sgfNode");
        MoveTreeView treeView = moveTreeView;
        if (treeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moveTreeView");
            throw null;
        }
        treeView.setSgfNode(sgfNode);
        // Each tree column is taken to be cellSize pixels wide, so column index times cellSize
        // gives the column's left edge.
        int cellSize = activity.getResources().getDimensionPixelSize(2131165829);
        MoveTreeView treeView2 = moveTreeView;
        if (treeView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moveTreeView");
            throw null;
        }
        int highlightX = treeView2.getHighlightCol() * cellSize;
        View view = this.scrollView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollView");
            throw null;
        }
        // Keep the highlighted column centered in the scroll view
        int centerOffset = (view.getWidth() - cellSize) / 2;
        HorizontalScrollView scroller = this.scrollView;
        if (scroller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollView");
            throw null;
        }
        // Early columns give negative targets; smoothScrollTo keeps the position within the scroll
        // range, so the tree stays at its left end.
        scroller.smoothScrollTo(highlightX - centerOffset, 0);
    }

    @Override
    public final void onCommentChanged(String comment) {
    }

    @Override
    public final void onAnalysisToggled(boolean enabled) {
    }

    @Override
    public final SgfNode2 nodeAt(int row) {
        MoveTreeView treeView = moveTreeView;
        if (treeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moveTreeView");
            throw null;
        }
        return treeView.getNode(row);
    }

    public BoardPresenter(BaseActivity activity, FragmentArgs state) {
        super(activity, state);
    }
}
