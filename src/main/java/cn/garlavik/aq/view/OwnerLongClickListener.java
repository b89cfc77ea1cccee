/*
 * Long-click handler that dereferences its binder on each long press.
 */
package cn.garlavik.aq.view;

import android.view.View;

public final class OwnerLongClickListener implements View.OnLongClickListener {
    public final ChildAttachBinder owner;

    public OwnerLongClickListener(ChildAttachBinder owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View v) {
        owner.getClass();
        // Returning false leaves the long press unhandled, so a normal click can still follow.
        return false;
    }
}
