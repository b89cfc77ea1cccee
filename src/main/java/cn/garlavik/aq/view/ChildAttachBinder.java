package cn.garlavik.aq.view;

import androidx.recyclerview.widget.RecyclerView;

public final class ChildAttachBinder {

    public ChildAttachBinder(RecyclerView recyclerView) {
        RecyclerView.OnChildAttachStateChangeListener listener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public final void a() {
                ChildAttachBinder.this.getClass();
            }
        };
        recyclerView.setTag(2131296731, ChildAttachBinder.this);
        recyclerView.addOnChildAttachStateChangeListener(listener);
    }

    public interface ItemCallback { }

    public interface ItemListener { }
}
