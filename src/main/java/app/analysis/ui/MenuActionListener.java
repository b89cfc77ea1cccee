/*
 * Routes a chosen entry of the share menu to the matching GameController action by comparing the
 * selected title with each localized menu string in turn.
 */
package app.analysis.ui;

import com.lxj.xpopup.interfaces.OnSelectListener;

import app.base.BaseActivity;
import cn.garlavik.aq.R;
import cn.garlavik.aq.core.GameController;
import kotlin.jvm.internal.Intrinsics;

/**
 * 菜单操作监听器
 */
public final class MenuActionListener implements OnSelectListener {

    /**
     * Supplies the activity used for the strings and as context, and the state cast to
     * GameController for every action.
     */
    public final ReviewPresenter presenter;

    public MenuActionListener(ReviewPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Dispatch keys on the title text and ignores position, so these strings must stay identical
     * to the ones MoveToolClick offers.
     */
    @Override
    public final void onSelect(int position, String title) {
        BaseActivity activity = presenter.mActivity;

        // Only the first matching title runs, and a title matching none of the eight strings does
        // nothing.
        if (Intrinsics.areEqual(title, activity.getString(R.string.item_share_link))) {
            ((GameController) presenter.state).shareImage(activity);
        } else if (Intrinsics.areEqual(title, activity.getString(R.string.item_share_board))) {
            ((GameController) presenter.state).shareBoardImage(activity);
        } else if (Intrinsics.areEqual(title, activity.getString(R.string.item_share_sgf_file))) {
            ((GameController) presenter.state).shareSgfFile(activity);
        } else if (Intrinsics.areEqual(title, activity.getString(R.string.item_share_sgf_text))) {
            ((GameController) presenter.state).shareGameText(activity);
        } else if (Intrinsics.areEqual(title, activity.getString(R.string.item_share_poster))) {
            ((GameController) presenter.state).shareBoardPoster(activity);
        } else if (Intrinsics.areEqual(title, activity.getString(R.string.item_print))) {
            ((GameController) presenter.state).printGame(activity);
        } else if (Intrinsics.areEqual(title, activity.getString(R.string.item_share_permalink))) {
            ((GameController) presenter.state).shareGameWithLink(activity);
        } else if (Intrinsics.areEqual(title, activity.getString(R.string.item_clipboard))) {
            ((GameController) presenter.state).copySgfToClipboard(activity);
        }
    }
}
