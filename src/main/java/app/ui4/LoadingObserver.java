package app.ui4;

import app.list.ListItemState;

import androidx.lifecycle.t_2;

public final class LoadingObserver implements t_2 {

    public final ChessItemViewHolder owner;

    public LoadingObserver(ChessItemViewHolder chessItemViewHolder) {
        owner = chessItemViewHolder;
    }

    @Override // androidx.lifecycle.t_2
    public final void a(Object obj) {
        ListItemState model = owner.model;
        if (model != null) {
            owner.render(model);
        }
    }
}
