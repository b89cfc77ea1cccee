/*
 * Keeps the move tree, its horizontal scroller and the commentary text in step with the board. It
 * receives node, commentary and game changes as a BoardListener and answers index lookups as a
 * MoveTreeListener.
 */
package app.analysis.ui;

import android.content.res.Resources;
import android.text.Html;
import android.text.SpannableString;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.Controller;
import cn.garlavik.aq.R;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.lib.go.tree.MoveTreeView;
import listeners.BoardListener;
import listeners.MoveTreeListener;
import sgf.SgfGame;
import sgf.SgfNode2;
import kotlin.text.StringsKt;

public final class ReviewPanel extends ActivityModule<GameController> implements BoardListener, MoveTreeListener {

    /**
     * These three views must be set before the first callback arrives.
     */
    public MoveTreeView moveTreeView;

    public HorizontalScrollView scrollView;

    public TextView commentaryView;

    @Override
    public void onNodeSelected(SgfNode2 sgfNode) {
        moveTreeView.setSgfNode(sgfNode);

        Resources resources = mActivity.getResources();
        // The scroll target centres the highlighted column: its offset col*size minus half the
        // width left beside one column. For example, col 10, size 40 and width 400 give 400 - 180
        // = 220.
        final int indicatorSize = resources.getDimensionPixelSize(R.dimen.info_height);
        final int targetX = moveTreeView.getHighlightCol() * indicatorSize -
                (scrollView.getWidth() - indicatorSize) / 2;
        scrollView.smoothScrollTo(targetX, 0);
    }

    @Override
    public void onCommentaryChanged(String text) {
        // The text is parsed as HTML, so markup in the commentary is rendered rather than shown
        // literally.
        commentaryView.setText(new SpannableString(Html.fromHtml(StringsKt.replace(text, "\n", "<br>", false))));
    }

    @Override
    public void onGameChanged(SgfGame sgfGame) {
        moveTreeView.setSgfGame(sgfGame);
    }

    /**
     * Color and edit-mode changes do not affect this panel.
     */
    @Override
    public void onColorChanged(byte color) {
    }

    @Override
    public void onEditModeChanged(boolean editMode) {
    }

    @Override
    public SgfNode2 getNodeAt(int index) {
        return moveTreeView.getNodeAt(index);
    }

    public ReviewPanel(BaseActivity activity, Controller controller) {
        super(activity, controller);
    }
}
