/*
 * Creates holders for variation items: one shared, stateless function that wraps the given View in
 * an EmptyViewHolder and throws if the view is null.
 */
package app.board;

import android.view.View;

import app.listener.EmptyViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateViewHolder extends Lambda implements Function1 {

    public static final CreateViewHolder instance = new CreateViewHolder(1);

    @Override
    public final Object invoke(Object $receiver) {
        View it = (View) $receiver;
        Intrinsics.checkNotNullParameter(it, "it");
        return new EmptyViewHolder(it);
    }

    public CreateViewHolder(int argc) {
        super(argc);
    }
}
