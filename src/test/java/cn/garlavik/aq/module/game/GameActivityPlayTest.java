package cn.garlavik.aq.module.game;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;

import app.util3.Prefs;

import cn.garlavik.aq.R;
import cn.garlavik.lib.go.board.BoardView;

import go.engine.BoardPoint;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Playing on the home screen's board (J2): a tap marks the point, a second tap plays it. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityPlayTest {

    private static void tap(BoardView board, float x, float y) {
        long now = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void secondTapPlaysTheStone() throws Exception {
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "9774d56d682e549c");
        Prefs.sharedPreferences.edit().putBoolean("KEY_AGREE_PRIVACY", true).commit();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), GameService.class),
                Robolectric.setupService(GameService.class).onBind(new Intent()));
        GameActivity home = Robolectric.buildActivity(GameActivity.class).setup().visible().get();
        // the last game (here a new one) is loaded on a background thread, then shown
        for (int i = 0; i < 200 && home.gameFacade.session.getMGame() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            SystemClock.sleep(50);
        }
        BoardView board = home.findViewById(R.id.board);
        BoardPoint point = new BoardPoint(3, 3);

        tap(board, board.pointX(3), board.pointY(3));
        assertEquals(0, home.gameFacade.session.getMGame().colorAt(point));
        tap(board, board.pointX(3), board.pointY(3));
        assertEquals(1, home.gameFacade.session.getMGame().colorAt(point));
    }
}
