/*
 * Builds and wires the adapter for a RecyclerView. A caller-supplied block fills in a
 * BindingSetup. bind checks that the setup has bindings, matching map sizes and a data source,
 * then chooses an adapter class from the data source's type. It wraps everything in an
 * AdapterBinding and registers attach and detach callbacks that connect and disconnect the adapter
 * as the view enters and leaves a window.
 */
package app.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AttachListener;
import app.adapter.BaseAdapter;
import app.adapter.DetachListener;
import app.adapter.ExtendableAdapter;
import app.adapter.LoadMoreAdapter;
import app.binding.AdapterBinding;
import app.list.EditableList;
import app.list.ItemList;
import app.list.SelectableList;

import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;

public final class RecyclerBinder {

    /**
     * Lets [block] configure a [BindingSetup] for the RecyclerView, then creates the
     * adapter for its data source and connects it while the view is attached.
     */
    public static void bind(@NonNull RecyclerView $this$bind, Function1 block) {
        BindingSetup setup = new BindingSetup($this$bind);
        // The block runs before any check, so it must register at least one item and set a data
        // source, or bind throws.
        block.invoke(setup);
        // A layout manager the caller set in the block is kept; a default is created only when
        // none is present.
        if ($this$bind.getLayoutManager() == null) {
            $this$bind.setLayoutManager(new LinearLayoutManager($this$bind.getContext()));
        }

        LinkedHashMap bindings = setup.bindings;
        boolean hasBindings = !bindings.isEmpty();
        String instance;
        if (!hasBindings) {
            instance = "No bindings defined.";
            throw new IllegalStateException(instance.toString());
        } else {
            LinkedHashMap viewHolderTypes = setup.viewHolderTypes;
            // The sizes differ when registrations collide. For example, "A" and "B" both
            // registered with view type 1 give 2 bindings but 1 view holder type.
            if (viewHolderTypes.size() != bindings.size()) {
                instance = "Something is very wrong - binding maps don't have matching sizes.";
                throw new IllegalStateException(instance.toString());
            } else {
                ItemList dataSource = setup.dataSource;
                if (dataSource==null) {
                    throw new IllegalStateException("Must set a data source.");
                } else {
                    BaseAdapter adapter;
                    // EditableList is tested first, so a list that is both editable and selectable
                    // gets a LoadMoreAdapter.
                    if (dataSource instanceof EditableList) {
                        adapter = new LoadMoreAdapter($this$bind);
                    } else if (dataSource instanceof SelectableList) {
                        adapter = new ExtendableAdapter($this$bind);
                    } else {
                        adapter = new BaseAdapter();
                    }
                    // The binding keeps the same map instances as the setup, so later changes to
                    // the setup would show through.
                    AdapterBinding binding = new AdapterBinding(adapter, bindings, viewHolderTypes, dataSource);
                    dataSource.removeObserver(binding);
                    // The adapter is set now, but it receives its list and binding only when
                    // AttachCallback runs.
                    $this$bind.setAdapter(adapter);
                    // Attach and detach are added as two separate listeners, each running its own
                    // callback on the matching state change.
                    Function1 attach = new AttachCallback(binding);
                    ((androidx.recyclerview.widget.RecyclerView)$this$bind).addOnAttachStateChangeListener(new AttachListener(attach));
                    Function1 detach = new DetachCallback(binding);
                    ((androidx.recyclerview.widget.RecyclerView)$this$bind).addOnAttachStateChangeListener(new DetachListener(detach));
                }
            }
        }

    }
}
