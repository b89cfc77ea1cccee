package app.elsavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import network.LocalSites;
import sgf.SgfGame;

// Share links of two sites opened from a local server: the site's parser is picked by the link,
// the game is fetched, marked with its link and site, and saved as an .sgf file
@RunWith(RobolectricTestRunner.class)
public class WebKifuLoadTest {

    private final List<Object> loaded = new ArrayList<>();

    private void load(String url) throws InterruptedException {
        loaded.clear();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                WebKifuLoadCoroutineKt.webKifuLoad(url,
                        (path, game) -> { loaded.add(path); loaded.add(game); return Unit.INSTANCE; },
                        () -> { loaded.add("failed"); return Unit.INSTANCE; }, cont));
    }

    @Test
    public void shareLinksOfTwoSitesOpenTheirGames() throws Exception {
        try (LocalSites sites = new LocalSites()) {
            sites.pages.put("/getsgf.99weiqi.com/wxsgf.aspx?index=42", "(;GM[1]SZ[19]PB[Ke]PW[Shin];B[pd];W[dp])");
            sites.pages.put("/files/game.sgf", "(;GM[1]SZ[9]PB[A]PW[B];B[ee])");

            load("http://m.99weiqi.com/qipu/?sgfid=42");
            SgfGame game = (SgfGame) loaded.get(1);
            assertEquals("Ke", game.getProperty("PB"));
            assertEquals("http://m.99weiqi.com/qipu/?sgfid=42", game.getProperty("UR"));
            assertEquals("99围棋", game.getProperty("SO"));
            assertTrue(new File((String) loaded.get(0)).getName().endsWith(".sgf"));

            load(sites.base + "/files/game.sgf");
            assertEquals(9, ((SgfGame) loaded.get(1)).getBoardSize());

            // a link no parser takes fails
            load("https://example.org/page.html");
            assertEquals("failed", loaded.get(0));
        }
    }
}
