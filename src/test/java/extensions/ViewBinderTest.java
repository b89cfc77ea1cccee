/*
 * Checks ViewBinder's click helpers on plain Views under Robolectric's controlled clock. Throttled
 * clicks are timed against ShadowSystemClock, and onGestures' long press is driven through the
 * main looper. The throttle tests move the clock by hand between performClick calls, while the
 * gesture test dispatches raw touch events and idles the looper so that delayed long-press work
 * runs. The callbacks are Kotlin functions, so each lambda returns Unit.INSTANCE.
 */
package extensions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

// Button clicks as the screens bind them: plain clicks always run, throttled ones drop
// clicks inside the window (ClickDebounceListener)
@RunWith(RobolectricTestRunner.class)
public class ViewBinderTest {

    @Test
    public void throttledClickDropsClicksInsideTheWindow() {
        View button = new View(RuntimeEnvironment.getApplication());
        List<View> clicked = new ArrayList<>();
        // Moving the clock 10 s forward first puts the first click well past any window counted
        // from zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        ViewBinder.onThrottleClick(button, v -> { clicked.add(v); return Unit.INSTANCE; });

        button.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(499));
        // 499 ms after the first accepted click is still inside the 500 ms window, so this click
        // is dropped.
        button.performClick();
        assertEquals(1, clicked.size());
        assertEquals(button, clicked.get(0));

        // 500 ms after the accepted click the next one runs and starts a new window
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        button.performClick();
        // Sent at the same clock time as the click just accepted, this one falls inside the new
        // window.
        button.performClick();
        assertEquals(2, clicked.size());
    }

    @Test
    public void throttledClickWithItsOwnInterval() {
        View button = new View(RuntimeEnvironment.getApplication());
        int[] count = {0};
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        ViewBinder.onThrottleClick(button, 100L, v -> { count[0]++; return Unit.INSTANCE; });
        button.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        // A click exactly 100 ms after the accepted one runs, so the window's end is inclusive.
        button.performClick();
        assertEquals(2, count[0]);
    }

    // A press held past the long-press timeout reports the view and the down position once (with
    // the held time), and its release is then not taken as a click; a quick tap is a click only
    @Test
    public void gestureLongPressIsReportedAndSuppressesTheClick() {
        // The view is made an activity's content so that it is attached to a window while touches
        // are dispatched.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View board = new View(activity);
        activity.setContentView(board);
        List<Object[]> longPresses = new ArrayList<>();
        int[] clicks = {0};
        // The second callback is passed as null; the lambdas record clicks and long presses.
        ViewBinder.onGestures(board, v -> { clicks[0]++; return Unit.INSTANCE; }, null,
                (v, held, x, y) -> { longPresses.add(new Object[] {v, held, x, y}); return Unit.INSTANCE; });
        long timeout = ViewConfiguration.getLongPressTimeout();

        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30f, 40f, 0));
        // Idling for three long-press timeouts runs the delayed long-press detection while the
        // finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(timeout * 3));
        // The up event keeps the down time t, so it ends the same gesture.
        board.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 30f, 40f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, longPresses.size());
        assertEquals(board, longPresses.get(0)[0]);
        // Index 1, the held time, is not asserted; x and y come back as the down position 30, 40.
        assertEquals(30f, (Float) longPresses.get(0)[2], 0f);
        assertEquals(40f, (Float) longPresses.get(0)[3], 0f);
        assertEquals(0, clicks[0]);

        t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        // An up 50 ms after the down, well inside the timeout, ends the gesture as a tap.
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0));
        // Idling past the timeout afterwards confirms that no long press fires for the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(timeout * 3));
        assertEquals(1, clicks[0]);
        assertEquals(1, longPresses.size());
    }
}
