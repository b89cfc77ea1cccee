package app.board;

import android.view.View;
import app.listener.BoundViewHolder;
import app.ui4.ItemHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** The view holder of a candidate-move row: a new holder from the factory, bound to the row's view. */
public final class LeelaMoveCreator extends Lambda implements Function1 {
    public final LeelaMoveFactory factory;

    public LeelaMoveCreator(LeelaMoveFactory factory) {
        super(1);
        this.factory = factory;
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        ItemHolder holder = (ItemHolder) this.factory.invoke();
        holder.bindView(it);
        return new BoundViewHolder<>(holder, it);
    }
}
