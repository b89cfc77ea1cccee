package app.guess2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import cn.garlavik.aq.R;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.module.guess.GuessCollectActivity;

import go.engine.BoardPoint;

import network.SiteAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.PuzzleServer;

// J15 guess the next move: the guess screen's toolbar part asks the puzzle server for a puzzle of the
// chosen level, puts it on the controller's board, and a tap on the right point is judged correct
@RunWith(RobolectricTestRunner.class)
public class GuessFragmentTest {

    @Test
    public void loadsAPuzzleAndJudgesTheGuess() throws Exception {
        try (PuzzleServer server = new PuzzleServer("(;SZ[19];B[pd];W[dp];B[pp];W[dd];B[fq];W[cn])")) {
            System.setProperty(SiteAddress.PROPERTY, server.base);
            GuessCollectActivity activity = Robolectric.buildActivity(GuessCollectActivity.class).setup().get();
            GameController controller = new GameController(null);
            GuessFragment fragment = new GuessFragment(activity, controller);
            fragment.nextLevelSpinner = new Spinner(activity);
            fragment.nextLevelSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item,
                    fragment.getStringArray(R.array.guess_next_level)));
            fragment.commentaryView = new TextView(activity);
            controller.addGameMoveTreeListener(fragment);

            fragment.requestNextLevel();
            for (int i = 0; i < 500 && fragment.currentGame == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            int pla = fragment.currentGame.getPla();
            assertEquals(activity.getString(pla == 1 ? R.string.turn_black : R.string.turn_white),
                    fragment.commentaryView.getText().toString());

            int move = fragment.currentGame.getCorrectNetMoves()[0];
            controller.onIntersectionClick(new BoardPoint(move % 19, 19 - move / 19 - 1));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(activity.getString(R.string.guess_correct_move), fragment.commentaryView.getText().toString());
        } finally {
            System.clearProperty(SiteAddress.PROPERTY);
        }
    }
}
