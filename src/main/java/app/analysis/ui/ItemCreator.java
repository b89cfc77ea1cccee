/*
 * View holder factory for the empty row type: it rejects a null view and wraps the view in an
 * EmptyViewHolder, which is paired with NoOpBinder at registration.
 */
package app.analysis.ui;

import android.view.View;

import app.listener.EmptyViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemCreator extends Lambda implements Function1 {
    public static final ItemCreator INSTANCE = new ItemCreator(1);

    public ItemCreator(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        return new EmptyViewHolder<>(view);
    }
}
