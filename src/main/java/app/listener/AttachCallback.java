/*
 * Runs when the bound RecyclerView is attached to a window, with the view as its argument. It
 * registers the binding as an observer of its item list and points the adapter's list and
 * binding at that binding. DetachCallback undoes these steps.
 */
package app.listener;

import android.view.View;

import app.adapter.BaseAdapter;
import app.binding.AdapterBinding;
import app.binding.BindingState;
import app.list.ItemList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AttachCallback extends Lambda implements Function1 {

    /**
     * Always an AdapterBinding, because the constructor accepts only that type, so the cast in
     * invoke cannot fail.
     */
    public final BindingState state;

    public AttachCallback(AdapterBinding binding) {
        super(1);
        this.state = binding;
    }

    @Override
    public final Object invoke(Object $this$onAttach) {
        Intrinsics.checkNotNullParameter((View) $this$onAttach, "$this$onAttach");
        AdapterBinding binding = (AdapterBinding) state;
        ItemList itemList = binding.itemList;
        // Adding the observer is the reverse of the removeObserver call in DetachCallback.
        itemList.addObserver(binding);
        BaseAdapter adapter = binding.adapter;
        // The adapter is given the list and the binding together, so both are set whenever the
        // view is attached.
        adapter.dataSource = itemList;
        adapter.binding = binding;
        return Unit.INSTANCE;
    }

}
