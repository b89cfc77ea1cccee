/*
 * Re-renders the owning holder whenever loadingState changes, ignoring the new value and reading
 * all state from the holder's model; does nothing before bindData stores one.
 */
package app.ui4;

import app.list.ListItemState;

import androidx.lifecycle.Observer;

public final class ReadyObserver implements Observer {

    public final ChessItemViewHolder owner;

    public ReadyObserver(ChessItemViewHolder chessItemViewHolder) {
        owner = chessItemViewHolder;
    }

    @Override
    public final void onChanged(Object obj) {
        ListItemState model = owner.model;
        if (model != null) {
            owner.render(model);
        }
    }
}
