/*
 * Robolectric tests for following a live game: each one loads an SGF on the UI thread through
 * loadSgfGame, marked LV[1] and with a UR address, then polls idle rounds until the screen reacts.
 * The first two serve a longer version of the game from a LocalSites server; the served game has
 * three moves where the loaded one has one, and that difference is what counts as newer. The third
 * gives a web-page UR and passes page markup straight to the live segment's HtmlParser.
 * clearPrefs() runs after each test.
 */
package cn.garlavik.aq.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.util3.Prefs;

import cn.garlavik.aq.R;

import network.LocalSites;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sgf.SgfFiles;

/** Following a live game on the home screen (J11): a game whose UR is live is fetched again, and the hint loads the newer game, or with the live auto refresh setting on, it is loaded at once. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityLiveTest {

    @After
    public void clearPrefs() {
        // Clears every key, not just KEY_LIVE_AUTO_REFRESH, so no setting made here carries into
        // later tests.
        Prefs.sharedPreferences.edit().clear().commit();
    }

    @Test
    public void liveGameIsRefreshedFromItsAddress() throws Exception {
        // try-with-resources closes the local server even when an assertion fails.
        try (LocalSites sites = new LocalSites()) {
            sites.pages.put("/live/game.sgf", "(;GM[1]SZ[19]KM[7.5];B[pd];W[dp];B[pp])");
            GameActivity home = HomeScreen.open();
            // loadSgfGame is called on the UI thread; the game's UR is this server's own page, so
            // the refresh comes back here.
            home.runOnUiThread(() -> home.gameFacade.loadSgfGame(
                    SgfFiles.parse("(;GM[1]SZ[19]KM[7.5]LV[1]UR[" + sites.base + "/live/game.sgf];B[pd])"), 1));
            View hint = home.findViewById(R.id.live_update_hint);
            for (int i = 0; i < 200 && hint.getVisibility() != View.VISIBLE; i++) {
                HomeScreen.idle();
            }
            assertEquals(View.VISIBLE, hint.getVisibility());
            // Checking the size as well as the visibility proves the hint was laid out and can be
            // tapped, not just flagged visible.
            assertTrue(hint.getWidth() > 0 && hint.getHeight() > 0);

            hint.performClick();
            HomeScreen.idle();
            // After the click the session's game ends on B[pp], the served game's last move, not
            // on the loaded B[pd].
            assertEquals("pp", home.gameFacade.session.getMSgfGame().getLastNode().getProperty("B"));
        }
    }

    @Test
    public void withAutoRefreshTheNewerGameIsLoadedWithoutTheHint() throws Exception {
        try (LocalSites sites = new LocalSites()) {
            sites.pages.put("/live/game.sgf", "(;GM[1]SZ[19]KM[7.5];B[pd];W[dp];B[pp])");
            Prefs.putBoolean("KEY_LIVE_AUTO_REFRESH", true);
            GameActivity home = HomeScreen.open();
            home.runOnUiThread(() -> home.gameFacade.loadSgfGame(
                    SgfFiles.parse("(;GM[1]SZ[19]KM[7.5]LV[1]UR[" + sites.base + "/live/game.sgf];B[pd])"), 1));
            // With auto refresh on there is no hint to wait for, so the loop polls the game's last
            // move instead.
            for (int i = 0; i < 200 && !"pp".equals(home.gameFacade.session.getMSgfGame().getLastNode().getProperty("B")); i++) {
                HomeScreen.idle();
            }
            assertEquals("pp", home.gameFacade.session.getMSgfGame().getLastNode().getProperty("B"));
            // The newer game was loaded and the hint stayed GONE.
            assertEquals(View.GONE, home.findViewById(R.id.live_update_hint).getVisibility());
        }
    }

    @Test
    public void aLivePageInTheBrowserPanelIsLoadedWithItsSizeAndResult() throws Exception {
        GameActivity home = HomeScreen.open();
        home.runOnUiThread(() -> home.gameFacade.loadSgfGame(
                SgfFiles.parse("(;GM[1]SZ[19]LV[1]UR[https://h5.foxwq.com/txwqshare/index.html?roomid=1])"), 1));
        HomeScreen.idle();
        // what the page's script hands over: two stones and the result picture (Black wins)
        home.segmentOfLive.new HtmlParser().parse("<div id=\"gameView\"><ul>"
                + "<li class=\"chessBlack\" style=\"left: 7.786672rem; top: 1.693334rem;\"></li>"
                + "<li class=\"chessWhite\" style=\"left: 1.706668rem; top: 7.773338rem;\"></li>"
                + "</ul></div><img class=\"gameResult\" src=\"img/bwind.png\">");
        HomeScreen.idle();
        // The parsed page is offered through the same hint, and clicking it loads the game.
        home.findViewById(R.id.live_update_hint).performClick();
        HomeScreen.idle();
        sgf.SgfGame game = home.gameFacade.session.getMSgfGame();
        assertEquals("dp", game.getLastNode().getProperty("W"));
        assertEquals("19", game.getProperty("SZ"));
        assertEquals("B+R", game.getProperty("RE"));
    }
}
