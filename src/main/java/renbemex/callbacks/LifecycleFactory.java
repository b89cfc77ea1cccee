package renbemex.callbacks;

import app.ui4.ChessItemViewHolder;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;

public final class LifecycleFactory extends L6.k_2 implements K6.a_2 {
    public final RenbeMexActivity activity;


    public LifecycleFactory(RenbeMexActivity activity) {
        super(0);
        this.activity = activity;
    }


    @Override
    public final Object invoke() {
        androidx.lifecycle.m_2 lifecycle = this.activity.d;
        L6.j_2.e(lifecycle, "<get-lifecycle>(...)");
        return new ChessItemViewHolder(lifecycle);
    }
}
