/*
 * Click handler that dereferences its binder on each click, so a null owner throws
 * NullPointerException only when the view is clicked.
 */
package cn.garlavik.aq.view;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {
    public final ChildAttachBinder owner;

    public OwnerClickListener(ChildAttachBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.getClass();
    }
}
