/*
 * Drives the consent dialog on a fresh activity, clicking one button per test and draining the
 * main looper so that the callbacks run. Agreeing must call only the agree callback and store
 * KEY_AGREE_PRIVACY as true. It must also make ActivityTracker count started activities. Declining
 * must call only the decline callback, leave the key absent and leave the count at zero. @Before
 * clears preferences and the counter so that each test begins as a first start.
 */
package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.main.ActivityTracker;
import app.util3.Prefs;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The privacy consent on first start: what agreeing and declining start. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {
    /**
     * Per-callback call counts; each test expects exactly one call in total.
     */
    private final AtomicInteger agreed = new AtomicInteger();
    private final AtomicInteger declined = new AtomicInteger();

    @Before
    public void firstStart() {
        // commit writes synchronously, so the cleared state holds before the dialog is built.
        Prefs.sharedPreferences.edit().clear().commit();
        ActivityTracker.startedCount = 0;
    }

    private AlertDialog show(Activity activity) {
        // Both callbacks return Unit.INSTANCE because the dialog takes Kotlin function types.
        return new PrivacyDialog(activity, () -> {
            agreed.incrementAndGet();
            return Unit.INSTANCE;
        }, () -> {
            declined.incrementAndGet();
            return Unit.INSTANCE;
        }).show();
    }

    @Test
    public void agreeingStoresConsentAndStartsTheAppServices() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AlertDialog dialog = show(activity);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work the click posted to the main looper before any result is checked.
        ShadowLooper.idleMainLooper();

        assertEquals(1, agreed.get());
        assertEquals(0, declined.get());
        assertTrue(Prefs.sharedPreferences.getBoolean("KEY_AGREE_PRIVACY", false));
        // AppInitializer ran: the activity tracking now counts started activities
        ActivityController<AppCompatActivity> next = Robolectric.buildActivity(AppCompatActivity.class).setup();
        assertEquals(1, ActivityTracker.startedCount);
        next.stop();
        assertEquals(0, ActivityTracker.startedCount);
    }

    @Test
    public void decliningStartsNothing() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AlertDialog dialog = show(activity);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(0, agreed.get());
        assertEquals(1, declined.get());
        assertFalse(Prefs.sharedPreferences.contains("KEY_AGREE_PRIVACY"));
        // Had tracking been started, this new activity would have raised the count to 1.
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        assertEquals(0, ActivityTracker.startedCount);
    }
}
