package app.ui4;

import android.view.View;

public interface ItemHolder<Model> {
    /**
     * Finds the item's views in the inflated view.
     */
    void bindView(View itemView);

    /**
     * Binds the data at the given position.
     */
    void bindData(int position, Object data);

    /**
     * Get layout resource id.
     */
    int layoutId();
}
