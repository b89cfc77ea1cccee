package cn.garlavik.aq.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.imageutil.BoardCoords;
import go.engine.BoardPoint;
import sgf.SgfGame;
import sgf.SgfNode2;

// J2 through the game controller: taps play with captures and ko, pass, take back, navigate
@RunWith(RobolectricTestRunner.class)
public class GameControllerPlayTest {

    static boolean tap(GameController controller, int x, int y) {
        boolean played = controller.onIntersectionClick(new BoardPoint(x, y));
        ShadowLooper.idleMainLooper();
        return played;
    }

    static byte at(GameController controller, int x, int y) {
        return controller.getGame().colorAt(new BoardPoint(x, y));
    }

    @Test
    public void playCaptureKoPassUndoNavigate() {
        GameController controller = new GameController(null);
        SgfGame game = new SgfGame();
        game.setBoardSize(9);
        game.setKomi(7.5f);
        game.root = new SgfNode2();
        controller.loadSgfGame(game, 0);

        // B D1 W C1, B B1 W E1, B C2: the white stone at C1 is taken
        assertTrue(tap(controller, 3, 0));
        assertTrue(tap(controller, 2, 0));
        assertTrue(tap(controller, 1, 0));
        assertTrue(tap(controller, 4, 0));
        assertTrue(tap(controller, 2, 1));
        assertEquals(0, at(controller, 2, 0));
        // an occupied point is refused
        assertFalse(tap(controller, 2, 1));
        // W D2, B pass, W C1 takes D1; B may not retake at once (ko)
        assertTrue(tap(controller, 3, 1));
        assertTrue(controller.onIntersectionClick(BoardCoords.unsetSize()));
        assertTrue(tap(controller, 2, 0));
        assertEquals(0, at(controller, 3, 0));
        assertFalse(tap(controller, 3, 0));
        assertEquals(8, controller.getMoveNumber());

        // take back one move: the captured black stone is back
        controller.reload(false);
        assertEquals(1, at(controller, 3, 0));
        // navigate: first, next, last
        controller.goToRoot();
        assertEquals(0, at(controller, 3, 0));
        controller.goNext();
        assertEquals(1, at(controller, 3, 0));
        controller.goToBranchLeaf();
        assertEquals(0, at(controller, 3, 0));
        controller.goPrevious();
        assertEquals(1, at(controller, 3, 0));
    }
}
