/*
 * Wraps the given View in an EmptyViewHolder, with no item binding; MoveListSetup uses it for the
 * empty-row item type.
 */
package app.analysis.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.listener.EmptyViewHolder;

public final class MoveViewHolderFactory extends Lambda implements Function1 {

    public static final MoveViewHolderFactory INSTANCE = new MoveViewHolderFactory(1);

    public MoveViewHolderFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object it) {
        return new EmptyViewHolder<>((View) it);
    }
}
