/*
 * Click handler for the move-tool button that builds a list of eight share, print and clipboard
 * entries from the activity's strings and hands the user's pick to MenuActionListener.
 */
package app.analysis.ui;

import android.widget.ImageView;

import cn.garlavik.aq.R;

public final class MoveToolClick extends L6.k_2 implements K6.l_2 {

    public final ReviewPresenter owner;

    public MoveToolClick(ReviewPresenter reviewPresenter) {
        super(1);
        this.owner = reviewPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageView it = (ImageView) obj;
        L6.j_2.f(it, "it");

        ReviewPresenter presenter = this.owner;
        O5.a_2.a_3 builder = new O5.a_2.a_3(presenter.mActivity);
        Q5.m_2 options = builder.a;
        // The tapped view and the value 150 are stored in the builder's options before the list is
        // built.
        options.b = it;
        options.f = 150;
        // Entry order here sets only the displayed order; MenuActionListener matches by text, so a
        // new entry needs a matching branch there too.
        builder.a(new String[]{presenter.mActivity.getString(R.string.item_share_link), presenter.mActivity.getString(R.string.item_share_board), presenter.mActivity.getString(R.string.item_share_sgf_file), presenter.mActivity.getString(R.string.item_share_sgf_text), presenter.mActivity.getString(R.string.item_share_poster), presenter.mActivity.getString(R.string.item_print), presenter.mActivity.getString(R.string.item_share_permalink), presenter.mActivity.getString(R.string.item_clipboard)}, new MenuActionListener(presenter))
                .v();
        return x6.l_2.a;
    }
}
