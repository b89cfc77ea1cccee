package extensions;

import static org.junit.Assert.assertEquals;

import android.view.View;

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
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        ViewBinder.onThrottleClick(button, v -> { clicked.add(v); return Unit.INSTANCE; });

        button.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(499));
        button.performClick();
        assertEquals(1, clicked.size());
        assertEquals(button, clicked.get(0));

        // 500 ms after the accepted click the next one runs and starts a new window
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        button.performClick();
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
        button.performClick();
        assertEquals(2, count[0]);
    }
}
