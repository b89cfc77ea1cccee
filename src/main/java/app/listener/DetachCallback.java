/*
 * Runs when the bound RecyclerView is detached from a window. It unregisters the binding as an
 * observer of its item list and clears the adapter's list and binding, reversing AttachCallback.
 */
package app.listener;

import android.view.View;

import app.adapter.BaseAdapter;
import app.binding.AdapterBinding;
import app.binding.BindingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DetachCallback extends Lambda implements Function1 {

    /**
     * Always holds an AdapterBinding, because the constructor accepts only that type.
     */
    public final BindingState state;

    public DetachCallback(AdapterBinding binding) {
        super(1);
        this.state = binding;
    }

    @Override
    public final Object invoke(Object $this$onDetach) {
        Intrinsics.checkNotNullParameter((View) $this$onDetach, "$this$onDetach");
        AdapterBinding binding = (AdapterBinding) state;
        binding.itemList.removeObserver(binding);
        BaseAdapter adapter = binding.adapter;
        // After detach the adapter holds neither the list nor the binding until the next attach
        // sets them again.
        adapter.dataSource = null;
        adapter.binding = null;
        return Unit.INSTANCE;
    }

}
