/*
 * Keeps a MoveTreeView and its HorizontalScrollView in step with the game. A loaded SGF game is
 * handed to the tree view, and each node change selects that node and scrolls so its column is
 * centred. findNode looks nodes up by id through the same view. Status, state and commentary
 * events change nothing here. moveTreeView and scrollView must be set through their setters first,
 * or the callbacks throw UninitializedPropertyAccessException.
 */
package app.go.board;

import android.widget.HorizontalScrollView;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import app.callbacks.MoveTreeListener;
import app.callbacks.SgfGameListener;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.lib.go.tree.MoveTreeView;
import sgf.SgfGame;
import sgf.SgfNode2;
import kotlin.jvm.internal.Intrinsics;

public final class MoveTreePresenter extends ActivityModule<GameController> implements SgfGameListener, MoveTreeListener {
    public MoveTreeView moveTreeView;
    public HorizontalScrollView scrollView;

    @Override // app.callbacks.MoveTreeListener
    public final void onStatusChanged(byte status) {
    }

    @Override // app.callbacks.SgfGameListener
    public final void onSgfGameLoaded(SgfGame sgfGame) {
        Intrinsics.checkNotNullParameter(sgfGame, "sgfGame");
        MoveTreeView moveTreeView = this.moveTreeView;
        if (moveTreeView != null) {
            moveTreeView.setSgfGame(sgfGame);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("moveTreeView");
            throw null;
        }
    }

    @Override // app.callbacks.MoveTreeListener
    public final void onNodeChanged(SgfNode2 sgfNode) {
        Intrinsics.checkNotNullParameter(sgfNode, "sgfNode");
        MoveTreeView moveTreeView = this.moveTreeView;
        if (moveTreeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moveTreeView");
            throw null;
        }
        moveTreeView.setSgfNode(sgfNode);
        // Each tree column is one fixed dimension wide, read from resources on every node change.
        int itemSize = this.activity.getResources().getDimensionPixelSize(2131165829);
        MoveTreeView moveTreeView2 = this.moveTreeView;
        if (moveTreeView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moveTreeView");
            throw null;
        }
        // Scrolls so that the highlighted column ends up centered
        int highlightOffset = moveTreeView2.getHighlightCol() * itemSize;
        HorizontalScrollView horizontalScrollView = this.scrollView;
        if (horizontalScrollView != null) {
            // Subtracting half the free width centres the column. With column 5, 40 px items and a
            // 400 px view, the column starts at 200, the margin is (400 - 40) / 2 = 180 and the
            // target is 20. The column then sits at 200 to 240 inside a window of 20 to 420.
            int width = (horizontalScrollView.getWidth() - itemSize) / 2;
            HorizontalScrollView horizontalScrollView2 = this.scrollView;
            if (horizontalScrollView2 != null) {
                horizontalScrollView2.smoothScrollTo(highlightOffset - width, 0);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("scrollView");
        throw null;
    }

    @Override // app.callbacks.MoveTreeListener
    public final void onCommentaryChanged(String commentary) {
        // Only a null commentary is rejected; the text itself is not used.
        Intrinsics.checkNotNullParameter(commentary, "commentary");
    }

    @Override // app.callbacks.MoveTreeListener
    public final void onStateChanged(boolean enabled) {
    }

    @Override // app.callbacks.MoveTreeListener
    public final SgfNode2 findNode(int id) {
        MoveTreeView moveTreeView = this.moveTreeView;
        if (moveTreeView != null) {
            SgfNode2 node = moveTreeView.findNode(id);
            // If the view returns null, a NullPointerException is thrown instead of returning
            // null.
            Intrinsics.checkNotNullExpressionValue(node, "findNode(...)");
            return node;
        }
        Intrinsics.throwUninitializedPropertyAccessException("moveTreeView");
        throw null;
    }

    /** 控制器（同 state）：点棋谱树上的节点时（app.main.ApkUpdateHandler）跳到该节点 */
    public GameController controller;

    public MoveTreePresenter(BaseActivity activity, FragmentArgs args) {
        super(activity, args);
        // Copies the reference that state holds once super returns. Assigning state later does not
        // update controller.
        this.controller = this.state;
    }

    public final void setMoveTreeView(MoveTreeView moveTreeView) {
        this.moveTreeView = moveTreeView;
    }

    public final void setScrollView(HorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
