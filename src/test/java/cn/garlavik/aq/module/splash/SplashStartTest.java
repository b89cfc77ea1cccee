/*
 * Runs the app's first launch in two passes of SplashActivity under Robolectric. The first pass
 * starts with cleared preferences, shows the consent dialog and stores the agreement when it is
 * accepted. The second pass finds the agreement stored and, after a delayed step, starts
 * GameActivity and finishes itself. That started intent is then used to build the home screen,
 * after its service binding is wired. The test ends by checking that the home screen stays open
 * and its board is visible.
 */
package cn.garlavik.aq.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import app.util3.Prefs;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.game.GameActivity;
import cn.garlavik.aq.module.game.GameService;
import cn.garlavik.lib.go.board.BoardView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The start (J1): the launcher asks for consent once, then opens the home screen with its board. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Test
    public void consentThenHomeScreen() {
        // Clearing preferences removes any stored agreement, so the consent dialog shows.
        Prefs.sharedPreferences.edit().clear().commit();
        // a device has an android_id; Robolectric's settings start without one
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "9774d56d682e549c");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The consent is an AndroidX AlertDialog, so its positive button can be clicked directly.
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is run so that work posted by the click has finished before the stored
        // flag is read.
        ShadowLooper.idleMainLooper();
        assertTrue(Prefs.sharedPreferences.getBoolean("KEY_AGREE_PRIVACY", false));

        // with consent stored, the splash goes on to the home screen
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash moves on only after a delay, so one second of looper time is run before its
        // started activity is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        // Only the class name is checked, so the intent's extras are passed unchanged when the
        // home screen is built from it.
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // the home screen binds its keep-alive service, as the system would hand it over
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), GameService.class),
                Robolectric.setupService(GameService.class).onBind(new Intent()));
        // Built from the splash's own intent so the home screen starts as the launch would start
        // it; the bind service set up above makes its bindService call succeed.
        GameActivity home = Robolectric.buildActivity(GameActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(home.isFinishing());
        BoardView board = home.findViewById(R.id.board);
        assertNotNull(board);
        // isShown is true only if the board and all its ancestors are visible and attached, so it
        // checks more than that the view was found.
        assertTrue(board.isShown());
    }
}
