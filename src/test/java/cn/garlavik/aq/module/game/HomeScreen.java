package cn.garlavik.aq.module.game;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import app.util3.Prefs;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.lib.go.board.BoardView;
import sgf.SgfGame;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandinEngineScript;

/** Opens the home screen as the start reaches it once the privacy consent is stored, and waits for its game. */
public final class HomeScreen {
    private HomeScreen() {}

    /** The lifecycle of the home screen open() last opened. */
    public static ActivityController<GameActivity> controller;

    public static GameActivity open() {
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "9774d56d682e549c");
        Prefs.sharedPreferences.edit().putBoolean("KEY_AGREE_PRIVACY", true).commit();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), GameService.class),
                Robolectric.setupService(GameService.class).onBind(new Intent()));
        controller = Robolectric.buildActivity(GameActivity.class).setup().visible();
        GameActivity home = controller.get();
        // the last game (here a new one) is loaded on a background thread, then shown
        for (int i = 0; i < 200 && home.gameFacade.session.getMGame() == null; i++) {
            idle();
        }
        return home;
    }

    /** Picks the item titled by the given string from the home screen's main menu, and returns the screen it opens (null for a dialog). */
    public static Intent menu(GameActivity home, int title) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(cn.garlavik.aq.R.id.btn_option).performClick();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int position = 0; position < menu.getCount(); position++) {
            if (home.getString(title).equals(String.valueOf(menu.getItemAtPosition(position)))) {
                menu.performItemClick(menu.getChildAt(position), position, position);
                idle();
                return Shadows.shadowOf(home).getNextStartedActivity();
            }
        }
        throw new AssertionError("no menu item " + home.getString(title));
    }

    /** Hands an intent that opens a game to the home screen open() opened, and waits until its game passes the check; returns that game. */
    public static SgfGame reopen(GameActivity home, Intent open, Predicate<SgfGame> loaded) {
        controller.newIntent(open);
        SgfGame opened = null;
        for (int i = 0; i < 100 && (opened == null || !loaded.test(opened)); i++) {
            idle();
            opened = home.gameFacade.session.boardView;
        }
        return opened;
    }

    /** Taps a board at the point: a press and a release, then the main looper runs. A first tap marks the point, a second plays it. */
    public static void tap(BoardView board, int x, int y) {
        long now = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, board.pointX(x), board.pointY(y), 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, board.pointX(x), board.pointY(y), 0));
        idle();
    }

    /** Presses a button and holds it for pressedMillis (0 for a tap), with the main looper running, then lets go. */
    public static void press(View button, long pressedMillis) {
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        for (long held = 0; held < pressedMillis; held += 100) {
            idle();
        }
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    /** Runs the main looper for a while and lets background threads work (SystemClock.sleep is Robolectric's clock). */
    public static void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Points the engine clients at the stand-in engine, from the app's native library folder where the engine binaries sit. */
    public static void useEngineStandin() throws Exception {
        StandinEngineScript.use();
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.nativeLibraryDir = new File("target").getAbsolutePath();
    }

    /** Stops the engines the given screens' controllers started, and points the engine clients back at the native binary. */
    public static void stopEngineStandin(GameController... controllers) {
        for (GameController controller : controllers) {
            if (controller != null && controller.session.engineSession != null) {
                controller.session.engineSession.stopEngines();
            }
        }
        System.clearProperty("gtp.engine");
    }
}
