/*
 * A ViewHolder with no state of its own, wrapping only the given view.
 */
package app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder<IT> extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
