/*
 * Tests the favourites screen through the static FavoriteManager.favorites list, which the test
 * fills and then empties. One game is added and the collection screen is set up. The test taps its
 * row and checks the started intent names the guess screen and carries that same game. On a second
 * instance, it clicks the row's cover and confirms the dialog, then checks that both the list and
 * the laid-out rows are empty.
 */
package cn.garlavik.aq.module.guess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.guess.FavoriteManager;

import cn.garlavik.aq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// The favourites list shows the kept puzzles; a tap on one opens it on the guess screen, a tap on
// its picture asks and takes it off the list
@RunWith(RobolectricTestRunner.class)
public class GuessCollectActivityTest {

    /**
     * The activity is set up but never made visible, so after the main looper runs the list is
     * measured and laid out by hand at 480 by 800 pixels; only then does getChildCount count the
     * rows.
     */
    private static RecyclerView laidOut(GuessCollectActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void opensAndRemovesAFavourite() {
        ProPredictGame game = new ProPredictGame();
        FavoriteManager.favorites.add(game);
        GuessCollectActivity activity = Robolectric.buildActivity(GuessCollectActivity.class).setup().get();
        RecyclerView list = laidOut(activity);
        assertEquals(1, list.getChildCount());

        // a finger's tap on the middle of the board's picture opens the puzzle
        long t = SystemClock.uptimeMillis();
        View row = list.getChildAt(0);
        // Both events share the down time t and end 50 ms apart, so the row sees a press and
        // release at one point.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 80, 80, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 80, 80, 0));
        // Running the main looper lets the click reach its listener before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.garlavik.aq.module.guess.GuessNextActivity", opened.getComponent().getClassName());
        assertEquals(game, opened.getSerializableExtra("KEY_FAVORITE_GAME"));

        activity = Robolectric.buildActivity(GuessCollectActivity.class).setup().get();
        list = laidOut(activity);
        list.getChildAt(0).findViewById(R.id.iv_favorite_cover).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FavoriteManager.favorites.isEmpty());
        // Laying out again after the looper runs shows the row gone from the screen, not only from
        // the list.
        assertEquals(0, laidOut(activity).getChildCount());
    }
}
