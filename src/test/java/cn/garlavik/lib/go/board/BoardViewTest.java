/*
 * Renders a 9x9 BoardView into a 400 px bitmap and checks colours at known pixels, plus the
 * mapping from a tap to a point. inflate builds the view from its layout at an exact size, stone
 * builds a numbered Candidate, and render draws the view into a fresh bitmap. Both tests here and
 * BoardViewThemeTest share these helpers. With 40 px squares, point (x, y) lies at pixel (40 +
 * 40x, 40 + 40y).
 */
package cn.garlavik.lib.go.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import cn.garlavik.aq.R;
import cn.garlavik.aq.core.analyser.AnalyseMove;
import go.engine.BoardPoint;
import go.engine.Candidate;
import marks.BoardMark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

// The board view draws a position where it lies on the board, and maps a tap back to its point
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardViewTest {

    static final int SIZE = 400;

    /**
     * Colour 1 is drawn as a black stone and -1 as a white one, as the pixel checks at (2, 2) and
     * (6, 6) show.
     */
    static Candidate stone(int x, int y, int color, int number) {
        Candidate candidate = new Candidate();
        candidate.point = new BoardPoint(x, y);
        candidate.color = (byte) color;
        candidate.moveNumber = number;
        return candidate;
    }

    static BoardView inflate() {
        Context context = RuntimeEnvironment.getApplication();
        BoardView view = (BoardView) LayoutInflater.from(context).inflate(R.layout.view_board, null);
        view.setBoardSize(9);
        // With shadows off, no stone shadow falls on the pixels that are checked for exact
        // colours.
        view.setStoneShadowOn(false);
        view.measure(View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, SIZE, SIZE);
        return view;
    }

    static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        // View.draw paints the view into the canvas directly, without a window.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void drawsPositionAndMapsTaps() throws Exception {
        BoardView view = inflate();
        view.addStone(stone(2, 2, 1, 1));
        view.addStone(stone(6, 6, -1, 2));
        view.setDrawNumberStyle(BoardView.NUMBER_STYLE_NONE);
        view.addMark(new BoardMark(BoardMark.SQUARE), new BoardPoint(4, 4));
        AnalyseMove candidate = new AnalyseMove() { };
        // The coordinate is a column letter and a row number counted from the bottom: on 9 lines,
        // C3 is column 2, row 9 - 3 = 6.
        candidate.mCoordinate = "C3";
        candidate.mOrder = 1;
        candidate.mValue = 0.5f;
        view.analysePoints.add(candidate);
        Bitmap bitmap = render(view);
        // The rendering is also written as a PNG under target/, relative to the working directory,
        // for viewing by eye; no assert reads it.
        File out = new File("target/boardview.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }

        // 9 lines and a coordinate square: 40 px squares, the first line at 40 px
        assertEquals(Color.BLACK, bitmap.getPixel(120, 120) | 0xFF000000);
        // 283, 283 is 3 px off the centre of the white stone at (6, 6), which sits at pixel 280,
        // 280.
        assertEquals(Color.WHITE, bitmap.getPixel(283, 283));
        // the square's right side runs through x = 200 + r/2, the candidate C3 is the point (2, 6)
        int mark = bitmap.getPixel(209, 203);
        // Loose bounds allow for anti-aliasing along the mark's edge.
        assertTrue(Color.red(mark) > 200 && Color.green(mark) < 80);
        // C3 is drawn at pixel 120, 280, and the point 14 px right of its centre is yellow.
        assertEquals(Color.YELLOW, bitmap.getPixel(120 + 14, 280));
        // an empty point shows the board
        assertEquals(view.boardColor, bitmap.getPixel(100, 300));

        // Taps snap to the nearest point: 126, 273 is within 7 px of (2, 6) at 120, 280, and 45,
        // 355 is near (0, 8) at 40, 360; 5, 5 lies in the margin off the board, so the result is
        // null.
        assertEquals(new BoardPoint(2, 6), view.getIntersection(126f, 273f));
        assertEquals(new BoardPoint(0, 8), view.getIntersection(45f, 355f));
        assertNull(view.getIntersection(5f, 5f));
    }

    @Test
    public void numbersAndRemovedStones() {
        BoardView view = inflate();
        Candidate black = stone(2, 2, 1, 1);
        view.addStone(black);
        view.addStone(stone(3, 2, -1, 2));
        view.setDrawNumberStyle(BoardView.NUMBER_STYLE_LAST);
        view.setHighlightStone(black);
        // Removing the white stone at (3, 2) after setting the highlight leaves only the black
        // stone on the board.
        view.removeStone(stone(3, 2, -1, 2), false);
        Bitmap bitmap = render(view);
        // the last move carries a dot in the marker colour; the removed stone leaves the board
        assertEquals(Color.RED, bitmap.getPixel(120, 120));
        // 170, 110 is 10 px right of and above the removed stone's centre at 160, 120.
        assertEquals(view.boardColor, bitmap.getPixel(160 + 10, 120 - 10));
    }
}
