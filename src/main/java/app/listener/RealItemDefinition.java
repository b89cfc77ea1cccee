/*
 * Holds everything needed to render one item class in a bound RecyclerView. That means the setup
 * it belongs to, the item class name, the click listeners built around this definition, a
 * view-holder factory, a bind block and the bind/unbind actions. The onBind, onUnbind and
 * setBinding methods only store what they are given. ItemDefinitions.bindItem later reads
 * bindHolder together with setup.dataSource.
 */
package app.listener;

import kotlin.jvm.functions.Function3;

import android.view.View;

import androidx.annotation.NonNull;

import app.facade.GameFacade;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RealItemDefinition<IT> implements ItemDefinition<IT> {

    public final BindingSetup setup;
    public final String className;
    public final ItemClickListener adapterBridge;
    public final ItemLongClickListener attachListener;

    /**
     * Null until setBinding is called.
     */
    public Function1<? super View, ?> createViewHolder;
    /**
     * Null until setBinding is called; bindItem skips binding while it is null.
     */
    public Function3<?, ? super Integer, ?, Unit> bindHolder;

    /**
     * Replaced on every call to onBind, so only the last listener is kept.
     */
    public Function3<? super GameFacade, ? super Integer, Object, Unit> bindAction;
    public Function3<? super GameFacade, ? super Integer, Object, Unit> unbindAction;

    public RealItemDefinition(BindingSetup setup, Class<IT> klass) {
        Intrinsics.checkNotNullParameter(setup, "setup");
        this.setup = setup;
        // The class name is the key that BindingSetup.registerItem uses to map item classes to
        // view types.
        this.className = klass.getName();
        // Both listeners receive this definition while it is still being constructed, so they must
        // not depend on createViewHolder or bindHolder being set yet.
        adapterBridge = new ItemClickListener(this);
        attachListener = new ItemLongClickListener(this);
    }

    @NonNull
    @Override
    public final RealItemDefinition onClick(@NonNull Function3<? super GameFacade, ? super Integer, Object, Unit> listener) {
        this.bindAction=listener;
        return this;
    }

    @NonNull
    @Override
    public final RealItemDefinition onLongClick(@NonNull Function3<? super GameFacade, ? super Integer, Object, Unit> listener) {
        this.unbindAction=listener;
        return this;
    }

    /**
     * Stores both values together, replacing any earlier pair.
     */
    public final void setBinding(@NonNull Function1<? super View, ?> viewHolderCreator,
                                 @NonNull Function3<?, ? super Integer, ?, Unit> block) {
        Intrinsics.checkNotNullParameter(viewHolderCreator, "viewHolderCreator");
        Intrinsics.checkNotNullParameter(block, "block");
        this.createViewHolder = viewHolderCreator;
        this.bindHolder = block;
    }
}
