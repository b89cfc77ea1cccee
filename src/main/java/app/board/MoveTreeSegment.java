package app.board;

import android.widget.HorizontalScrollView;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.lib.go.tree.MoveTreeView;
import sgf.SgfGame;
import sgf.SgfNode2;

/**
 * The duel screen's move-tree tab (CynoNexActivity.segmentOfMoveTree): its views and calls are those
 * of the move-tree module BoardPresenter, which keeps the tree in step with the game
 * (app.cynonex.MoveTreeListener passes the loaded game, each new node and row look-ups on).
 */
public final class MoveTreeSegment extends ActivityModule<GameController> {
    public final BoardPresenter tree;

    public MoveTreeSegment(BaseActivity activity, FragmentArgs state) {
        super(activity, state);
        this.tree = new BoardPresenter(activity, state);
    }

    public final HorizontalScrollView getScrollView() {
        return tree.scrollView;
    }

    public final void setScrollView(HorizontalScrollView scrollView) {
        tree.scrollView = scrollView;
    }

    public final MoveTreeView getMoveTreeView() {
        return tree.moveTreeView;
    }

    public final void setMoveTreeView(MoveTreeView moveTreeView) {
        tree.moveTreeView = moveTreeView;
    }

    public final void loadGame(SgfGame sgfGame) {
        tree.onGameLoaded(sgfGame);
    }

    public final void addNode(SgfNode2 sgfNode) {
        tree.onNodeSelected(sgfNode);
    }

    public final SgfNode2 getNodeAt(int row) {
        return tree.nodeAt(row);
    }
}
