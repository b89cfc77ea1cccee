package app.ui4;

import app.list.ListItemState;

import androidx.lifecycle.t_2;

public final class ReadyObserver implements t_2 {

    public final ChessItemViewHolder owner;

    public ReadyObserver(ChessItemViewHolder chessItemViewHolder) {
        owner = chessItemViewHolder;
    }

    @Override
    public final void a(Object obj) {
        ListItemState model = owner.model;
        if (model != null) {
            owner.render(model);
        }
    }
}
