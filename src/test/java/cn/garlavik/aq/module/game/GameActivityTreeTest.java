/*
 * Drives the home screen's move tree, branch list, info dialog and board marks under Robolectric,
 * on an 800dp-high screen. Moves are made through gameFacade.onIntersectionClick, and SGF files
 * are opened by intent through openFile. After each tap or button press the test idles the looper
 * and then reads the result back from gameFacade.session's SGF tree, from the views, or from the
 * board's marks list. BoardPoint(x, y) corresponds to SGF letters x then y, counted from 'a' = 0;
 * for example (15, 3) is "pd".
 */
package cn.garlavik.aq.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.garlavik.aq.R;
import cn.garlavik.lib.go.board.BoardView;
import cn.garlavik.lib.go.tree.MoveTreeView;

import go.engine.BoardPoint;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import marks.BoardMark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import sgf.SgfNode2;

/**
 * Editing the game tree on the home screen's move-tree tab (J4): go back by a tap on the tree,
 * branch, comment, rename a branch in the branch list; the game's info, from the info bar; and the
 * marks of the game's nodes, the root's included, on the board. A phone's height: the default screen
 * leaves the tabs under the board no room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class GameActivityTreeTest {

    /**
     * Play a move at (x, y). It needs two calls because a single intersection click only marks the
     * point; the idle lets the posted UI updates run before the caller checks anything.
     */
    private static void play(GameActivity home, int x, int y) {
        // the first tap marks the point, the second plays it
        home.gameFacade.onIntersectionClick(new BoardPoint(x, y));
        home.gameFacade.onIntersectionClick(new BoardPoint(x, y));
        HomeScreen.idle();
    }

    /** The home screen with the game of a file opened by intent, once its text holds shown. */
    private static GameActivity openFile(String text, String shown) throws Exception {
        // Opens the screen, writes text to a new temporary .sgf file and reopens the screen on it.
        GameActivity home = HomeScreen.open();
        File sgf = File.createTempFile("game", ".sgf");
        Files.write(sgf.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // The predicate waits until the loaded game's SGF contains shown, so callers choose a
        // fragment that only the file's game holds.
        HomeScreen.reopen(home, new Intent(home, GameActivity.class).setData(Uri.fromFile(sgf)), game -> game.toSgf().contains(shown));
        return home;
    }

    /**
     * Black plays (3, 3) = dd and White plays (15, 15) = pp; tapping row 0's second cell then
     * returns the game to one move of history, that is, right after dd.
     */
    @Test
    public void tapOnTheTreeThenAnotherMoveMakesABranchAndItsComment() throws Exception {
        GameActivity home = HomeScreen.open();
        play(home, 3, 3);
        play(home, 15, 15);

        MoveTreeView tree = home.segmentOfGame.moveTreeView;
        LinearLayout row = tree.getChildAt(0).findViewById(R.id.go_liner_move_tree_row);
        row.getChildAt(1).performClick();
        HomeScreen.idle();
        assertEquals(1, home.gameFacade.session.getMGame().history.size());

        // White now answers at (15, 3) = pd, so dd gets a second child beside pp and the tree
        // grows to two rows.
        play(home, 15, 3);
        SgfNode2 first = home.gameFacade.session.getMSgfGame().root.getNextNode();
        assertEquals(2, first.getChildren().size());
        assertEquals(2, tree.rows.size());

        // A long press on the label view opens the comment dialog; the comment is stored as C on
        // the current node, which is the new White move pd.
        home.segmentOfGame.labelView.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("a better answer");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        HomeScreen.idle();
        assertEquals("a better answer", home.gameFacade.session.getMSgfNode().getProperty("C"));
        assertEquals("pd", home.gameFacade.session.getMSgfNode().getProperty("W"));

        // back on the branching move, the branch list holds the move before it and both answers;
        // a long press on an answer renames its branch
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Undo returns to dd, the branching move; the branch list then holds three items, the move
        // before it and both answers, so index 2 is the pd answer.
        home.findViewById(R.id.btn_undo).performClick();
        HomeScreen.idle();
        RecyclerView branches = ((View) home.segmentOfGame.labelView.getParent()).findViewById(R.id.list);
        // A RecyclerView creates its child views only when it is laid out, so it is measured and
        // laid out by hand here before getChildAt is used.
        branches.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        branches.layout(0, 0, 320, 1200);
        assertEquals(3, branches.getAdapter().getItemCount());
        branches.getChildAt(2).performLongClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("the high answer");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        HomeScreen.idle();
        // Renaming writes the N property on dd's last child, which is the pd branch added second.
        assertEquals("the high answer", first.getChildren().last().getProperty("N"));
    }

    @Test
    public void theBranchListAtTheStartTakesTheLabelsTheBoardShows() throws Exception {
        // The root's LB property labels pd "A" and dp "B", and those two points are the root's two
        // branch moves, so the branch list must show A and then B in that order.
        GameActivity home = openFile("(;GM[1]SZ[19]LB[pd:A][dp:B](;B[pd])(;B[dp]))", "B[dp]");
        home.gameFacade.goToNode(home.gameFacade.session.getMSgfGame().root);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView branches = ((View) home.segmentOfGame.labelView.getParent()).findViewById(R.id.list);
        assertEquals(2, branches.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(String.valueOf((char) ('A' + i)), ((TextView) branches.getChildAt(i).findViewById(R.id.labelView)).getText().toString());
        }
    }

    @Test
    public void aTapOnABranchesLastMoveMarksThatMoveWhenAnotherBranchEndsTheSame() throws Exception {
        // Both branches end on B[pd], so the test checks that the tap lands on the second branch's
        // copy: the current node's parent is W[dp], and the highlighted row is row 1.
        GameActivity home = openFile("(;GM[1]SZ[19];B[dd](;W[pp];B[pd])(;W[dp];B[pd]))", "W[dp]");
        MoveTreeView tree = home.segmentOfGame.moveTreeView;
        // The tree is measured and laid out at 800 by 800 so that its rows exist before row 1's
        // cells are tapped.
        tree.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tree.layout(0, 0, 800, 800);
        LinearLayout row = tree.getChildAt(1).findViewById(R.id.go_liner_move_tree_row);
        row.getChildAt(3).performClick();
        HomeScreen.idle();
        assertEquals("dp", home.gameFacade.session.getMSgfNode().parent.getProperty("W"));
        assertEquals(1, tree.getHighlightRow());
    }

    @Test
    public void theTreeShowsEveryBranchAndScrollsToTheCurrentMove() throws Exception {
        StringBuilder line = new StringBuilder();
        // Builds 59 moves with White on odd i and Black on even i. The column is 'a' + i % 19 and
        // the row is 'a' + 2 * (i / 19); for example i = 1 gives W[ba] and i = 19 gives W[ac].
        for (int i = 1; i < 60; i++) {
            line.append(i % 2 == 0 ? ";B[" : ";W[").append((char) ('a' + i % 19)).append((char) ('a' + 2 * (i / 19))).append(']');
        }
        // After B[aa] the game splits into the long line and a one-move branch W[ss]; waiting for
        // "W[ss]" makes sure the whole file has loaded.
        GameActivity home = openFile("(;GM[1]SZ[19];B[aa](" + line + ")(;W[ss]))", "W[ss]");
        SgfNode2 node = home.gameFacade.session.getMSgfGame().root;
        // Follows getNextNode 50 times from the root, reaching a node deep in the long line.
        for (int i = 0; i < 50; i++) {
            node = node.getNextNode();
        }
        home.gameFacade.goToNode(node.parent);
        home.gameFacade.goToNode(node);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        MoveTreeView tree = home.segmentOfGame.moveTreeView;
        // The two branches give two row views.
        assertEquals(2, tree.getChildCount());
        View cell = ((LinearLayout) tree.getChildAt(0).findViewById(R.id.go_liner_move_tree_row)).getChildAt(tree.getHighlightCol());
        HorizontalScrollView scroll = home.findViewById(R.id.sv_move_tree);
        // The highlighted cell must lie entirely inside the horizontal scroll view's visible
        // window, so the tree has scrolled to the current move.
        assertTrue(cell.getLeft() >= scroll.getScrollX() && cell.getRight() <= scroll.getScrollX() + scroll.getWidth());
    }

    @Test
    public void infoBarEditsTheGamesNamesKomiAndRule() throws Exception {
        GameActivity home = HomeScreen.open();
        home.findViewById(R.id.layout_rate).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_game_name)).setText("Club final");
        ((EditText) dialog.findViewById(R.id.et_black_name)).setText("Ann");
        ((EditText) dialog.findViewById(R.id.et_white_name)).setText("Bo");
        ((EditText) dialog.findViewById(R.id.et_komi)).setText("6.5");
        ((EditText) dialog.findViewById(R.id.et_rule)).setText("japanese");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        HomeScreen.idle();
        String sgf = home.gameFacade.session.getMSgfGame().toSgf();
        // Each field in the dialog must appear as its SGF property in the game's text.
        for (String property : new String[] {"GN[Club final]", "PB[Ann]", "PW[Bo]", "KM[6.5]", "RU[japanese]"}) {
            assertTrue(sgf, sgf.contains(property));
        }
        // The session's komi must be updated as well, exactly to 6.5, since the delta is 0.
        assertEquals(6.5f, home.gameFacade.session.getMKomi(), 0f);
    }

    @Test
    public void marksOfTheRootAndOfEachMoveShowOnTheBoard() throws Exception {
        // The root's TR[aa] is a triangle at (0, 0); the move's LB[qq:A] labels (16, 16), because
        // q is letter index 16.
        GameActivity home = openFile("(;GM[1]SZ[19]TR[aa];B[pd]LB[qq:A])", "B[pd]");
        BoardView board = home.findViewById(R.id.board);
        // At the root the board shows exactly one mark, the root's own triangle.
        assertEquals(1, board.marks.size());
        assertEquals(new BoardPoint(0, 0), board.marks.get(0).first);
        assertEquals(BoardMark.TRIANGLE, board.marks.get(0).second.type);

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_redo).performClick();
        HomeScreen.idle();
        Pair<BoardPoint, BoardMark> label = board.marks.get(0);
        // After redo the board shows only the move's label, so the root's triangle is not carried
        // over to the next node.
        assertEquals(1, board.marks.size());
        assertEquals(new BoardPoint(16, 16), label.first);
        assertEquals("A", label.second.label);

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_undo).performClick();
        HomeScreen.idle();
        // Undo goes back to the root, and its triangle is shown again.
        assertEquals(BoardMark.TRIANGLE, board.marks.get(0).second.type);

        // the clear button takes the root's marks off the board and out of the game
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_clear).performClick();
        HomeScreen.idle();
        assertTrue(board.marks.isEmpty());
        // Clearing removes TR from the game's SGF as well as from the board.
        assertFalse(home.gameFacade.session.getMSgfGame().toSgf().contains("TR[aa]"));
    }

    @Test
    public void theClearButtonFreesTheEngineOfTheAllowedPoints() throws Exception {
        // The AL property lists two points, dd and pd, and these are loaded into the analyzer's
        // selectedPoints.
        GameActivity home = openFile("(;GM[1]SZ[19]AL[dd][pd])", "AL[dd]");
        assertEquals(2, home.gameFacade.analyzer.selectedPoints.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_clear).performClick();
        HomeScreen.idle();
        // After the clear button, the analyzer holds no selected points.
        assertTrue(home.gameFacade.analyzer.selectedPoints.isEmpty());
    }
}
