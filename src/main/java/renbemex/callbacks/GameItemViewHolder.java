/*
 * Item holder for a list of SGF games. bindView caches five TextViews from the item_sgf layout,
 * and bindData fills them from the game's SGF properties. bindView must run before bindData,
 * because each view is checked non-null before use.
 */
package renbemex.callbacks;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.ui4.ItemHolder;
import cn.garlavik.aq.R;
import kotlin.jvm.internal.Intrinsics;
import sgf.SgfGame;
import sgf.SgfNode;
import app.strings.StringJoiner;

public final class GameItemViewHolder implements ItemHolder {
    public TextView titleView;
    public TextView blackView;
    public TextView whiteView;
    public TextView resultView;
    public TextView dateView;

    @Override
    public final int layoutId() {
        return R.layout.item_sgf;
    }

    @Override
    public final void bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.blackView = (TextView) view.findViewById(R.id.black_player);
        this.whiteView = (TextView) view.findViewById(R.id.white_player);
        this.resultView = (TextView) view.findViewById(R.id.sgf_result);
        this.dateView = (TextView) view.findViewById(R.id.date);
    }

    @Override
    public final void bindData(int position, Object obj) {
        // obj must be an SgfGame, or the cast throws; it is then read only through its SgfNode
        // properties.
        SgfNode node = (SgfGame) obj;
        Intrinsics.checkNotNullParameter(node, "data");
        String title;
        // With no game name (GN null or empty), the title is built from the players: PB "A" and PW
        // "B" give "A VS B".
        if (TextUtils.isEmpty(node.getProperty("GN"))) {
            title = StringJoiner.concat(node.getProperty("PB"), " VS ", node.getProperty("PW"));
        } else {
            title = node.getProperty("GN");
        }

        TextView tv = this.titleView;
        // Throws if bindView has not stored this view yet.
        Intrinsics.checkNotNull(tv);
        tv.setText(title);
        // The remaining views show the black player (PB), white player (PW), result (RE) and date
        // (DT) exactly as stored.
        tv = this.blackView;
        Intrinsics.checkNotNull(tv);
        tv.setText(node.getProperty("PB"));
        tv = this.whiteView;
        Intrinsics.checkNotNull(tv);
        tv.setText(node.getProperty("PW"));
        tv = this.resultView;
        Intrinsics.checkNotNull(tv);
        tv.setText(node.getProperty("RE"));
        tv = this.dateView;
        Intrinsics.checkNotNull(tv);
        tv.setText(node.getProperty("DT"));
    }
}
