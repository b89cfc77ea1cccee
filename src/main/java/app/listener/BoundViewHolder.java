/*
 * A RecyclerView.ViewHolder that keeps the ItemHolder it was created for.
 */
package app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui4.ItemHolder;

import kotlin.jvm.internal.Intrinsics;

public final class BoundViewHolder<IT> extends RecyclerView.ViewHolder {

    public final ItemHolder<IT> itemHolder;

    public BoundViewHolder(ItemHolder<IT> definition, View itemView) {
        super(itemView);

        // Runs after super, so a null itemView is rejected only after the base constructor has
        // already received it.
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.itemHolder = definition;

    }
}
