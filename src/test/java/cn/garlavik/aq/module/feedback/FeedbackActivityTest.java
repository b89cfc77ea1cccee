/*
 * Types a message with spaces around it and submits it, then checks that the screen finishes. It
 * then queries every Feedback row and expects exactly one, holding the trimmed text.
 */
package cn.garlavik.aq.module.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.garlavik.aq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Feedback: the message typed and sent is kept as a Feedback row, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Test
    public void sentMessageIsSavedAndTheScreenCloses() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.content)).setText("  the board is too small  ");
        activity.findViewById(R.id.button_submit).performClick();
        // The finish is checked only after the main looper has run the tasks the submit posted.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());

        final List<Feedback> rows = new ArrayList<>();
        // A query with no conditions returns all rows, so a count of 1 means this submit saved
        // exactly one row.
        new BmobQuery<Feedback>().findObjects(new FindListener<Feedback>() {
            @Override
            public void done(List<Feedback> list, BmobException e) {
                rows.addAll(list);
            }
        });
        // The listener runs through the main looper, so rows stays empty until it is idled.
        ShadowLooper.idleMainLooper();
        assertEquals(1, rows.size());
        assertEquals("the board is too small", rows.get(0).getContent());
    }
}
