/*
 * Registers itself as a tag on a RecyclerView and adds a child attach-state listener whose attach
 * and detach callbacks change no state.
 */
package cn.garlavik.aq.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChildAttachBinder {

    public ChildAttachBinder(RecyclerView recyclerView) {
        RecyclerView.OnChildAttachStateChangeListener listener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public final void onChildViewAttachedToWindow(View view) {
                ChildAttachBinder.this.getClass();
            }

            @Override
            public final void onChildViewDetachedFromWindow(View view) {
            }
        };
        // Storing the binder under this key lets code holding only the RecyclerView fetch it with
        // getTag using the same key.
        recyclerView.setTag(2131296731, ChildAttachBinder.this);
        recyclerView.addOnChildAttachStateChangeListener(listener);
    }

    public interface ItemCallback { }

    public interface ItemListener { }
}
