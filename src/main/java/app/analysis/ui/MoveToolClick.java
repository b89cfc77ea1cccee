/*
 * Click handler for the move-tool button that builds a list of eight share, print and clipboard
 * entries from the activity's strings and hands the user's pick to MenuActionListener.
 */
package app.analysis.ui;

import android.widget.ImageView;

import com.lxj.xpopup.XPopup;

import cn.garlavik.aq.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MoveToolClick extends Lambda implements Function1 {

    public final ReviewPresenter owner;

    public MoveToolClick(ReviewPresenter reviewPresenter) {
        super(1);
        this.owner = reviewPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageView it = (ImageView) obj;
        Intrinsics.checkNotNullParameter(it, "it");

        ReviewPresenter presenter = this.owner;
        XPopup.Builder builder = new XPopup.Builder(presenter.mActivity);
        // The tapped view and the value 150 are stored in the builder's options before the list is
        // built.
        builder.atView(it);
        builder.popupWidth(150);
        // Entry order here sets only the displayed order; MenuActionListener matches by text, so a
        // new entry needs a matching branch there too.
        builder.asAttachList(new String[]{presenter.mActivity.getString(R.string.item_share_link), presenter.mActivity.getString(R.string.item_share_board), presenter.mActivity.getString(R.string.item_share_sgf_file), presenter.mActivity.getString(R.string.item_share_sgf_text), presenter.mActivity.getString(R.string.item_share_poster), presenter.mActivity.getString(R.string.item_print), presenter.mActivity.getString(R.string.item_share_permalink), presenter.mActivity.getString(R.string.item_clipboard)}, null, new MenuActionListener(presenter))
                .show();
        return Unit.INSTANCE;
    }
}
