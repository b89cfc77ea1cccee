package app.actions;

import java.util.ArrayList;
import java.util.List;

import app.ui2.VariationPresenter;

/** On the main thread (kind 3): the variation tab's list goes back to its placeholder row. */
public final class OpenVariationTask implements Runnable {
    public final int kind;
    public final VariationPresenter owner;

    public OpenVariationTask(int kind, VariationPresenter owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind != 3 || owner.variationTree == null) {
            return;
        }
        List<Object> items = new ArrayList<>();
        items.add(owner.new Marker(0));
        owner.variationTree.setItems(items);
    }
}
