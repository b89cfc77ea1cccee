/*
 * Creates view holders for branch rows by wrapping each given view in a new EmptyViewHolder. The
 * view is null-checked, and the shared INSTANCE holds no state.
 */
package app.ui2;

import android.view.View;

import app.listener.EmptyViewHolder;
import app.ui3.Branch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemHolderCreator extends Lambda<EmptyViewHolder<Branch>> implements Function1<View, EmptyViewHolder<Branch>> {
    public static final ItemHolderCreator INSTANCE = new ItemHolderCreator(1);

    public ItemHolderCreator(int arity) {
        super(arity);
    }

    @Override
    public EmptyViewHolder<Branch> invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        return new EmptyViewHolder<>(view);
    }
}
