/*
 * Each case registers a canned reply in LocalSites under a host-and-path key, loads a public share
 * link through webKifuLoad, and inspects the SgfGame it yields. The keys show which address each
 * share link is expected to fetch: online-go.com/game/77 is answered from
 * online-go.com/api/v1/games/77.
 */
package app.sgf.source;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.elsavel.WebKifuLoadCoroutineKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import network.LocalSites;
import sgf.SgfGame;
import sgf.SgfNode2;

// Share links of online-go.com (game API reply), 101weiqi.com (a page's move list) and 19x19.com and iqidao.com
// (a JSON reply holding the SGF) opened from a local server: the moves alternate from black, the board
// size and komi come from the reply
@RunWith(RobolectricTestRunner.class)
public class ShareLinkSitesTest {

    /**
     * Blocks on the suspend function so the load has finished before returning. The success
     * callback stores the game and the failure callback stores the string "failed", so a failed
     * load ends in a ClassCastException at the cast below rather than a null game.
     */
    private SgfGame load(String url) throws InterruptedException {
        List<Object> loaded = new ArrayList<>();
        // The lambda's continuation is passed straight through as webKifuLoad's last argument,
        // which is how Java calls a suspend function.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                WebKifuLoadCoroutineKt.webKifuLoad(url,
                        (path, game) -> { loaded.add(game); return Unit.INSTANCE; },
                        () -> { loaded.add("failed"); return Unit.INSTANCE; }, cont));
        return (SgfGame) loaded.get(0);
    }

    /**
     * Walks the main line from the node after the root along next links and writes each move as
     * colour plus SGF coordinate; a node without a B value is written as a W move.
     */
    private static String moves(SgfGame game) {
        StringBuilder sb = new StringBuilder();
        for (SgfNode2 node = game.root.next; node != null; node = node.next) {
            sb.append(node.hasValue("B") ? "B" + node.getProperty("B") : "W" + node.getProperty("W")).append(' ');
        }
        // Removes the trailing space left after the last move.
        return sb.toString().trim();
    }

    @Test
    public void onlineGoAnd101WeiqiLinksOpenTheirGames() throws Exception {
        try (LocalSites sites = new LocalSites()) {
            // Each move's first two numbers become SGF letters counting from a: [3,3] gives dd,
            // [9,9] gives jj and [2,10] gives ck, which yields "Bdd Wjj Bck".
            sites.pages.put("/online-go.com/api/v1/games/77",
                    "{\"players\":{\"black\":{\"id\":1,\"username\":\"Ann\",\"rank\":5},\"white\":{\"id\":2,\"username\":\"Bob\",\"rank\":6}},"
                            + "\"gamedata\":{\"width\":13,\"height\":13,\"komi\":\"6.5\",\"moves\":[[3,3,100],[9,9,90],[2,10,80]],\"rules\":\"japanese\"}}");
            SgfGame game = load("https://online-go.com/game/77");
            assertEquals("Ann", game.getProperty("PB"));
            assertEquals("Bob", game.getProperty("PW"));
            assertEquals(13, game.getBoardSize());
            // The reply gives komi as the string "6.5"; the game must hold it as the float 6.5.
            assertEquals(6.5f, game.getKomi(), 0f);
            assertEquals("Bdd Wjj Bck", moves(game));

            // The moves come from the pos array in the page's g_qq object, taken in order and
            // alternating from black.
            sites.pages.put("/www.101weiqi.com/play/p/5/", "var g_qq = {\"pos\": [\"pd\", \"dp\", \"pp\"], \"x\": 1};");
            assertEquals("Bpd Wdp Bpp", moves(load("https://www.101weiqi.com/play/p/5/")));

            // The reply's data.sgf field is parsed as SGF, so the player name comes from its PB
            // property.
            sites.pages.put("/m.19x19.com/api/engine/games/null/9", "{\"code\":\"0\",\"data\":{\"sgf\":\"(;SZ[19]PB[Cho];B[qd])\"}}");
            assertEquals("Cho", load("https://www.19x19.com/game/9").getProperty("PB"));

            // The share link's two query parameters are carried into the API request. The reply's
            // SGF has no PB or PW, so the names checked below must come from blackNickname and
            // whiteNickname.
            sites.pages.put("/go.iqidao.com/api/renren/game/v3/user/share/getGameDetailByCode?serializableId=s1&authCode=a2",
                    "{\"result\":{\"blackNickname\":\"Lee\",\"whiteNickname\":\"Gu\",\"sgf\":\"(;SZ[19];B[pd])\"}}");
            SgfGame iqidao = load("https://www.iqidao.com/share?serializableId=s1&authCode=a2");
            assertEquals("Lee", iqidao.getProperty("PB"));
            assertEquals("Gu", iqidao.getProperty("PW"));
        }
    }
}
