/*
 * Re-renders the owning holder whenever countState changes, ignoring the new value and reading all
 * state from the holder's model; does nothing before bindData stores a model.
 */
package app.ui4;

import app.list.ListItemState;

import androidx.lifecycle.Observer;

public final class CountObserver implements Observer {

    public final ChessItemViewHolder owner;

    public CountObserver(ChessItemViewHolder chessItemViewHolder) {
        owner = chessItemViewHolder;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ListItemState model = owner.model;
        if (model != null) {
            owner.render(model);
        }
    }
}
