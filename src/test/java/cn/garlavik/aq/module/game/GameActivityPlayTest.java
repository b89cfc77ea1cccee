package cn.garlavik.aq.module.game;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import cn.garlavik.aq.R;
import cn.garlavik.lib.go.board.BoardView;

import go.engine.BoardPoint;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        GameActivity home = HomeScreen.open();
        BoardView board = home.findViewById(R.id.board);
        BoardPoint point = new BoardPoint(3, 3);

        tap(board, board.pointX(3), board.pointY(3));
        assertEquals(0, home.gameFacade.session.getMGame().colorAt(point));
        tap(board, board.pointX(3), board.pointY(3));
        assertEquals(1, home.gameFacade.session.getMGame().colorAt(point));
    }
}
