/*
 * List item holder that binds the single TextView of the item_text layout and shows each String
 * data item in it.
 */
package renbemex.callbacks;

import android.view.View;
import android.widget.TextView;

import app.ui4.ItemHolder;
import cn.garlavik.aq.R;
import kotlin.jvm.internal.Intrinsics;

public final class TextItemViewHolder implements ItemHolder {
    public TextView textView;

    @Override
    public final int layoutId() {
        return R.layout.item_text;
    }

    @Override
    public final void bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        View tv = view.findViewById(R.id.text);
        this.textView = (TextView) tv;
    }

    @Override
    public final void bindData(int position, Object obj) {
        String text = (String) obj;
        // A null data item throws even though the view check below is lenient.
        Intrinsics.checkNotNullParameter(text, "data");
        TextView view = this.textView;
        // A view that is not bound yet is skipped silently, so calling bindData before bindView
        // does nothing.
        if (view != null) {
            view.setText(text);
        }
    }
}
