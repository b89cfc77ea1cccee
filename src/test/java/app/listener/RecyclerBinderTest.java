/*
 * Tests RecyclerBinder.bind under Robolectric with a RecyclerView of plain TextViews. bindAndShow
 * wires a data source, a holder factory, a bind block and a click block, then lays the view out at
 * 480 by 800 so the rows exist as children; shown reads their texts back in child order. One test
 * checks the rows and what a click delivers, one changes the data source after attach and lays out
 * again, and one checks the two IllegalStateException messages for an incomplete setup. JUnit
 * makes a new instance for each test, so clicks starts empty every time.
 */
package app.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.facade.GameFacade;
import app.list.ItemList;
import app.list.RealExtendableDataSource;
import app.ui4.ItemHolder;
import cn.garlavik.aq.R;
import kotlin.Unit;

// A list bound the way the screens bind one: RecyclerBinder.bind with a setup block that sets the
// data source, builds a RealItemDefinition (view holder factory, bind block, click block) and
// registers it under its layout.
@RunWith(RobolectricTestRunner.class)
public class RecyclerBinderTest {

    /**
     * A minimal holder whose row view is itself the TextView; its layoutId is the layout the
     * definition is registered under.
     */
    static final class TextHolder implements ItemHolder<String> {
        TextView text;

        @Override
        public void bindView(View itemView) {
            // The cast holds only if the row view is a TextView; shown relies on the same.
            text = (TextView) itemView;
        }

        @Override
        public void bindData(int position, Object data) {
            // data arrives as Object, so the cast needs a list holding only strings.
            text.setText((String) data);
        }

        @Override
        public int layoutId() {
            return R.layout.dialog_custom_title;
        }
    }

    /**
     * Each click appends scope, position and item, in that order.
     */
    final List<Object[]> clicks = new ArrayList<>();

    RecyclerView bindAndShow(ItemList items) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setItemAnimator(null); // removed rows leave at once
        RecyclerBinder.bind(recyclerView, setup -> {
            // The setup reaches the lambda untyped and is cast to BindingSetup to use its setters.
            BindingSetup bindingSetup = (BindingSetup) setup;
            bindingSetup.setDataSource(items);
            RealItemDefinition<String> definition = new RealItemDefinition<>(bindingSetup, String.class);
            definition.setBinding(view -> {
                TextHolder holder = new TextHolder();
                holder.bindView(view);
                // The factory pairs the holder with its view in a BoundViewHolder; the bind block
                // reads itemHolder back from it to pass position and data on.
                return new BoundViewHolder<>(holder, view);
            }, (holder, position, data) -> {
                ((BoundViewHolder<?>) holder).itemHolder.bindData(position, data);
                return Unit.INSTANCE;
            });
            definition.onClick((scope, position, item) -> {
                clicks.add(new Object[]{scope, position, item});
                return Unit.INSTANCE;
            });
            // Registering under the definition's className and the holder's layout is what bind
            // needs; without it bind fails with the no-bindings error checked in the last test.
            bindingSetup.registerItem(definition.className, new TextHolder().layoutId(), definition);
            return Unit.INSTANCE;
        });
        // The view is attached before layout; the second test needs it attached for later changes
        // to reach it.
        activity.setContentView(recyclerView);
        layout(recyclerView);
        return recyclerView;
    }

    static void layout(RecyclerView recyclerView) {
        // Measuring and laying out by hand at a fixed size makes the rows children at once; 800
        // pixels leaves room for every row used here.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
    }

    static List<String> shown(RecyclerView recyclerView) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            texts.add(((TextView) recyclerView.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void boundItemsAreShownAndAClickReachesItsHandler() {
        RealExtendableDataSource<String> items = new RealExtendableDataSource<>(new ArrayList<>());
        // mergeSorted with null for its other two arguments fills the empty source with a, b and
        // c.
        items.mergeSorted(Arrays.asList("a", "b", "c"), null, null);
        RecyclerView recyclerView = bindAndShow(items);

        assertEquals(Arrays.asList("a", "b", "c"), shown(recyclerView));
        // Child 1 is the second row, so the handler gets position 1 and item b.
        recyclerView.getChildAt(1).performClick();
        assertEquals(1, clicks.size());
        assertTrue(clicks.get(0)[0] instanceof GameFacade);
        assertEquals(1, clicks.get(0)[1]);
        assertEquals("b", clicks.get(0)[2]);
    }

    // The binding observes the list while the view is attached, so later changes reach the screen
    @Test
    public void changesAfterAttachReachTheView() {
        RealExtendableDataSource<String> items = new RealExtendableDataSource<>(new ArrayList<>());
        items.mergeSorted(Arrays.asList("a", "b"), null, null);
        RecyclerView recyclerView = bindAndShow(items);

        // Merging b, c, d into a, b leaves b, c, d, and add appends e; the second layout makes the
        // new rows children before shown reads them.
        items.mergeSorted(Arrays.asList("b", "c", "d"), null, null);
        items.add("e");
        layout(recyclerView);
        assertEquals(Arrays.asList("b", "c", "d", "e"), shown(recyclerView));
    }

    @Test
    public void bindRejectsASetupWithoutBindingsOrDataSource() {
        RecyclerView recyclerView = new RecyclerView(Robolectric.buildActivity(Activity.class).setup().get());
        try {
            // A data source with no registered item must be refused.
            RecyclerBinder.bind(recyclerView, setup -> {
                ((BindingSetup) setup).setDataSource(new RealExtendableDataSource<>(new ArrayList<>()));
                return Unit.INSTANCE;
            });
            fail();
        } catch (IllegalStateException e) {
            assertEquals("No bindings defined.", e.getMessage());
        }
        try {
            // The reverse case, an item registered with no data source; the same view is reused,
            // since the first bind threw.
            RecyclerBinder.bind(recyclerView, setup -> {
                BindingSetup bindingSetup = (BindingSetup) setup;
                bindingSetup.registerItem(String.class.getName(), R.layout.dialog_custom_title,
                        new RealItemDefinition<>(bindingSetup, String.class));
                return Unit.INSTANCE;
            });
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Must set a data source.", e.getMessage());
        }
    }
}
