/*
 * Plays short sequences on go.engine.Board through playMove, recordMove and undo, and reads the
 * results back through colorAt, chains, capture counts and history. Points are (x, y) counted from
 * 0, colours are 1 for black and -1 for white, and colorAt gives 0 for an empty point. playMove
 * returns false for a move it refuses and leaves the board unchanged. The tests may play the same
 * colour several times in a row.
 */
package go.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashSet;

// The Go rules of go.engine.Board: captures, ko, illegal moves, undo, passes
@RunWith(RobolectricTestRunner.class)
public class BoardTest {

    static final byte BLACK = 1, WHITE = -1;

    static Candidate stone(int x, int y, byte color) {
        Candidate candidate = new Candidate();
        candidate.point = new BoardPoint(x, y);
        candidate.color = color;
        return candidate;
    }

    /**
     * Each move gets a fresh empty set as its second argument.
     */
    static boolean play(Board board, int x, int y, byte color) {
        return board.playMove(stone(x, y, color), new LinkedHashSet());
    }

    static byte at(Board board, int x, int y) {
        return board.colorAt(new BoardPoint(x, y));
    }

    @Test
    public void captureAndUndo() {
        Board board = new Board(9);
        assertEquals(BLACK, board.nextPlayerColor());
        // White may move first, because the colour comes from the candidate, not from whose turn
        // it is.
        assertTrue(play(board, 4, 4, WHITE));
        assertTrue(play(board, 3, 4, BLACK));
        assertTrue(play(board, 5, 4, BLACK));
        assertTrue(play(board, 4, 3, BLACK));
        // After a black move, the next player is white.
        assertEquals(WHITE, board.nextPlayerColor());
        // The white stone has black on three sides, so its one liberty is (4, 5).
        assertEquals(1, board.getChainAt(new BoardPoint(4, 4)).liberties.size());
        assertTrue(play(board, 4, 5, BLACK));
        assertEquals(0, at(board, 4, 4));
        // the count of white stones taken
        assertEquals(1, board.whiteCaptures);
        // Only the four black stones remain.
        assertEquals(4, board.getStones().size());

        // undo returns the undone move's state, puts the captured stone back and lowers the
        // capture count again.
        KoState undone = board.undo();
        assertEquals(new BoardPoint(4, 5), undone.candidate.point);
        assertEquals(WHITE, at(board, 4, 4));
        assertEquals(0, at(board, 4, 5));
        assertEquals(0, board.whiteCaptures);
        assertEquals(1, board.getChainAt(new BoardPoint(4, 4)).liberties.size());
        // a new move after an undo replaces the undone one in the history
        assertTrue(play(board, 8, 8, BLACK));
        assertEquals(new BoardPoint(8, 8), board.lastMove().candidate.point);
        // The history holds W(4,4), three black moves, then (8,8) in place of the undone (4,5): 5
        // entries.
        assertEquals(5, board.history.size());
    }

    @Test
    public void chainsMergeAndLoseTheirLibertiesTogether() {
        Board board = new Board(5);
        assertTrue(play(board, 0, 0, WHITE));
        assertTrue(play(board, 1, 0, WHITE));
        assertEquals(board.getChainAt(new BoardPoint(0, 0)), board.getChainAt(new BoardPoint(1, 0)));
        // The merged pair's liberties are (0, 1), (1, 1) and (2, 0); filling all three takes both
        // stones at once.
        assertEquals(3, board.getChainAt(new BoardPoint(0, 0)).liberties.size());
        assertTrue(play(board, 0, 1, BLACK));
        assertTrue(play(board, 1, 1, BLACK));
        assertTrue(play(board, 2, 0, BLACK));
        assertEquals(0, at(board, 0, 0));
        assertEquals(0, at(board, 1, 0));
        assertEquals(2, board.whiteCaptures);
    }

    @Test
    public void koForbidsTheImmediateRetake() {
        //  . B W .
        //  B W . W
        //  . B W .
        Board board = new Board(5);
        play(board, 1, 0, BLACK);
        play(board, 2, 0, WHITE);
        play(board, 0, 1, BLACK);
        play(board, 1, 1, WHITE);
        play(board, 1, 2, BLACK);
        play(board, 3, 1, WHITE);
        play(board, 4, 4, BLACK);
        play(board, 2, 2, WHITE);
        // Black at (2, 1) takes the white stone at (1, 1), whose other neighbours (1, 0), (0, 1)
        // and (1, 2) are black, and is itself left with (1, 1) as its only liberty.
        assertTrue(play(board, 2, 1, BLACK));
        assertEquals(0, at(board, 1, 1));
        // Retaking at (1, 1) would take back a single stone straight away, so it is ko; isSuicide
        // is false here because white may not play there now.
        assertTrue(board.isKo(new BoardPoint(1, 1)));
        assertFalse(board.isSuicide(new BoardPoint(1, 1)));
        // The refused retake leaves (1, 1) empty.
        assertFalse(play(board, 1, 1, WHITE));
        assertEquals(0, at(board, 1, 1));
        // after a move elsewhere the ko may be retaken
        assertTrue(play(board, 4, 0, WHITE));
        assertTrue(play(board, 3, 4, BLACK));
        // After the exchange at (4, 0) and (3, 4), white retakes and captures black's (2, 1).
        assertTrue(play(board, 1, 1, WHITE));
        assertEquals(0, at(board, 2, 1));
    }

    @Test
    public void illegalMoves() {
        Board board = new Board(5);
        play(board, 1, 0, BLACK);
        play(board, 0, 1, BLACK);
        // white may not play into the corner with no liberty and nothing to capture
        assertTrue(board.hasNoLiberties(stone(0, 0, WHITE)));
        assertFalse(play(board, 0, 0, WHITE));
        assertEquals(0, at(board, 0, 0));
        // isSuicide answers true when the next player may play there
        board.forcedColor = WHITE;
        // White at (0, 0) has no liberty, so false; (1, 0) is occupied, so false; the empty (2, 2)
        // is open, so true.
        assertFalse(board.isSuicide(new BoardPoint(0, 0)));
        assertFalse(board.isSuicide(new BoardPoint(1, 0)));
        assertTrue(board.isSuicide(new BoardPoint(2, 2)));
        board.forcedColor = BLACK;
        // Black at (0, 0) joins its own stones, which keep their liberties, so the move is
        // allowed.
        assertTrue(board.isSuicide(new BoardPoint(0, 0)));
    }

    @Test
    public void passesAndClone() throws Exception {
        Board board = new Board(9);
        play(board, 2, 2, BLACK);
        // Point (-1, -1) is a pass, recorded with recordMove rather than played.
        board.recordMove(stone(-1, -1, WHITE));
        assertFalse(board.isDoublePass());
        board.recordMove(stone(-1, -1, BLACK));
        // Two passes in a row, white then black, make a double pass.
        assertTrue(board.isDoublePass());

        // The clone is separate: a move on the copy does not reach the original, and the pass
        // history is carried over.
        Board copy = board.clone();
        assertTrue(copy.isDoublePass());
        play(copy, 3, 3, WHITE);
        assertEquals(0, at(board, 3, 3));
        assertEquals(BLACK, at(copy, 2, 2));

        // Undo first takes back the last pass (x = -1), leaving a single pass.
        assertEquals(-1, board.undo().candidate.point.x);
        assertFalse(board.isDoublePass());
        // reset empties both the board and the history.
        board.reset();
        assertNull(board.lastMove());
        assertEquals(0, at(board, 2, 2));
    }
}
