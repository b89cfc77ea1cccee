/*
 * Lays out a SplitView at a fixed 300 by 1000 px to check pane sizes and a handle drag, and
 * exercises PlusMinusEditText's clamping. The helpers measure and lay out with exact specs and
 * send single synthetic touches to the split view. Each size is read only after a fresh layout
 * pass.
 */
package cn.garlavik.aq.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The split view lays out primary pane, handle and secondary pane, keeping the secondary's minimum
@RunWith(RobolectricTestRunner.class)
public class SplitViewTest {

    /**
     * Exact specs make the parent exactly 300 x 1000, so the heights asserted below depend only on
     * SplitView's own rules.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 1000);
    }

    static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x is fixed at 150, the middle of the width, so only y decides whether a touch hits the
        // handle.
        MotionEvent event = MotionEvent.obtain(now, now, action, 150, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the obtained event to the pool once it has been dispatched.
        event.recycle();
    }

    @Test
    public void laysOutPanesAndDragsTheHandle() {
        Context context = RuntimeEnvironment.getApplication();
        SplitView split = new SplitView(context, null);
        split.setOrientation(LinearLayout.VERTICAL);
        View primary = new View(context);
        View handle = new View(context);
        View secondary = new View(context);
        split.addView(primary, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 900));
        split.addView(handle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 20));
        // Height 0 with weight 1 lets the secondary take whatever remains after the other two
        // children.
        split.addView(secondary, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        split.setMinSecondaryContentSize(200);
        layout(split);

        // 900 px asked, but the secondary keeps 200 px: 1000 - 20 - 200
        assertEquals(780, primary.getHeight());
        assertEquals(handle, split.getHandle());
        assertEquals(780, handle.getTop());
        assertEquals(200, secondary.getHeight());

        // dragging the handle up 300 px gives the secondary pane those pixels
        touch(split, MotionEvent.ACTION_DOWN, 790);
        // The down at 790 lies inside the handle (780 to 800); moving to 490 shifts the handle's
        // top from 780 to 480, leaving 1000 - 480 - 20 = 500 for the secondary.
        touch(split, MotionEvent.ACTION_MOVE, 490);
        touch(split, MotionEvent.ACTION_UP, 490);
        // Heights change only after a new measure and layout, so the sizes are read after this
        // pass.
        layout(split);
        assertEquals(480, primary.getHeight());
        assertEquals(500, secondary.getHeight());

        // a drag from outside the handle moves nothing
        touch(split, MotionEvent.ACTION_DOWN, 100);
        // The down at y = 100 lies in the primary pane, above the handle now at 480 to 500, so the
        // move to 400 changes no size; no ACTION_UP is sent.
        touch(split, MotionEvent.ACTION_MOVE, 400);
        layout(split);
        assertEquals(480, primary.getHeight());
    }

    @Test
    public void plusMinusKeepsTheNumberInRange() {
        PlusMinusEditText edit = new PlusMinusEditText(RuntimeEnvironment.getApplication(), null);
        // With range 9..19, 25 is clamped down to 19; plus at the top stays at 19, and minus steps
        // down to 18.
        edit.setRange(9, 19);
        edit.setNumber(25);
        assertEquals(19, edit.getNumber());
        edit.plusButton.performClick();
        assertEquals(19, edit.getNumber());
        edit.minusButton.performClick();
        assertEquals(18, edit.getNumber());
        // Text that is not a number gives the range's lower bound, 9.
        edit.editText.setText("abc");
        assertEquals(9, edit.getNumber());
    }
}
