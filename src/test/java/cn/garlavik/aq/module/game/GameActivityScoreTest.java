package cn.garlavik.aq.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.garlavik.aq.R;
import cn.garlavik.lib.go.board.BoardView;
import cn.garlavik.lib.go.view.TerrainMapView;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Scoring on the home screen (J7): the estimate from the engine's ownership, the count by the rule, a stone marked dead, and the accepted result. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityScoreTest {

    @After
    public void stop() {
        HomeScreen.stopEngineStandin();
    }

    private static String text(GameActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void countOfTheEmptyBoardGivesWhiteHalfTheKomi() throws Exception {
        HomeScreen.useEngineStandin();
        GameActivity home = HomeScreen.open();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // the score button: the engine's estimate
        home.findViewById(R.id.iv_score_board).performClick();
        for (int i = 0; i < 400 && text(home, R.id.tv_score_details).isEmpty(); i++) {
            HomeScreen.idle();
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.sv_score_panel).getVisibility());
        assertTrue(text(home, R.id.tv_score_details), text(home, R.id.tv_score_details).contains("90.25%"));

        // counting by the Chinese rule: no stones, so White wins by half the komi of 7.5 in stones
        home.findViewById(R.id.rb_territory_edit).performClick();
        for (int i = 0; i < 400 && !text(home, R.id.tv_score_result).contains("3.75"); i++) {
            HomeScreen.idle();
        }
        assertEquals("中国规则：白胜 3.75 子", text(home, R.id.tv_score_result));

        // accepting the result writes it into the game and puts the panel away
        home.findViewById(R.id.btn_score_action).performClick();
        HomeScreen.idle();
        assertEquals("W+3.75", home.gameFacade.session.getMSgfGame().getProperty("RE"));
        assertEquals(View.GONE, home.findViewById(R.id.sv_score_panel).getVisibility());
    }

    @Test
    public void aStoneTouchedOnTheTerritoryMapIsCountedDead() throws Exception {
        HomeScreen.useEngineStandin();
        GameActivity home = HomeScreen.open();
        BoardView board = home.findViewById(R.id.board);
        HomeScreen.tap(board, 3, 3);
        HomeScreen.tap(board, 3, 3);
        home.findViewById(R.id.iv_score_board).performClick();
        for (int i = 0; i < 400 && text(home, R.id.tv_score_details).isEmpty(); i++) {
            HomeScreen.idle();
        }
        home.findViewById(R.id.rb_territory_edit).performClick();
        for (int i = 0; i < 400 && !text(home, R.id.tv_score_result).contains("176.75"); i++) {
            HomeScreen.idle();
        }
        // Black's one stone holds the whole board
        assertEquals("中国规则：黑胜 176.75 子", text(home, R.id.tv_score_result));

        // touched on the territory map, it is dead: the board is empty again, and White wins by half the komi
        TerrainMapView map = home.findViewById(R.id.terrain_map_view);
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, map.pointX(3), map.pointY(3), 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, map.pointX(3), map.pointY(3), 0));
        for (int i = 0; i < 400 && !text(home, R.id.tv_score_result).contains("3.75"); i++) {
            HomeScreen.idle();
        }
        assertEquals("中国规则：白胜 3.75 子", text(home, R.id.tv_score_result));
    }
}
