/*
 * Renders BoardViewTest's 9x9 board with two stones under a ThemeResources and checks that board
 * and stone pixels take the theme's colours, then swaps in a plain-colour board spec.
 */
package cn.garlavik.lib.go.board;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.image.ThemeResources;
import app.settings.BoardThemes;

// A theme set on the board view draws the board and stones with the theme's images (assets/board/lizzie)
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardViewThemeTest {

    @Test
    public void themeImagesReplaceThePlainColours() {
        BoardView view = BoardViewTest.inflate();
        view.setDrawNumberStyle(BoardView.NUMBER_STYLE_NONE);
        view.addStone(BoardViewTest.stone(2, 2, 1, 1));
        view.addStone(BoardViewTest.stone(6, 6, -1, 2));
        ThemeResources theme = new ThemeResources();
        theme.spec = BoardThemes.getBoardTheme(1, -1);
        theme.entryOne = BoardThemes.getStone(0, true);
        theme.entryTwo = BoardThemes.getStone(0, false);
        view.setGoTheme(theme);

        Bitmap bitmap = BoardViewTest.render(view);
        // 100, 300 is mid-square on the bare board, while 125, 125 and 283, 283 lie inside the
        // black (2, 2) and white (6, 6) stones.
        assertEquals(0xFFDDB06D, bitmap.getPixel(100, 300));
        assertEquals(0xFF111111, bitmap.getPixel(125, 125));
        assertEquals(0xFFF5F5F5, bitmap.getPixel(283, 283));

        // style 0 is a plain board in the chosen colour
        theme.spec = BoardThemes.getBoardTheme(0, 0xFF336699);
        // The theme object was changed in place, so it is set on the view again before the next
        // render.
        view.setGoTheme(theme);
        assertEquals(0xFF336699, BoardViewTest.render(view).getPixel(100, 300));
    }
}
