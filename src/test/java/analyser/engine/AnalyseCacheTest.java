package analyser.engine;

import standin.EngineRun;
import standin.StandinEngineScript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.garlavik.aq.core.analyser.AnalyseMove;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;

import gtp.AnalyserConnection;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Analysis lines of the stand-in engine parsed into the app's candidate moves by an engine's AnalyseCache. */
@RunWith(RobolectricTestRunner.class)
public class AnalyseCacheTest {
    AnalyserConnection client = new AnalyserConnection() {};
    AnalyseCache cache = new AnalyseCache();

    @After
    public void stop() {
        client.reset();
        // Clearing the gtp.engine property means later tests in the same JVM start without it.
        System.clearProperty("gtp.engine");
    }

    @Test
    public void kataAndLeelaLinesBecomeCandidates() throws Exception {
        StandinEngineScript.use();
        CountDownLatch updated = new CountDownLatch(1);
        EngineRun.watch(cache, updated);
        // The cache is attached before any command, so it receives the analysis lines.
        client.cache = cache;
        client.sendRaw("gtp");
        client.setBoardSize(9);
        // Black's E5 is now occupied, and the loop below asserts that no candidate is E5.
        client.handleResponse("play b E5");
        cache.setColor((byte) -1);
        // Only the GTP success prefix "=" is checked here; the candidates arrive later, so the
        // test waits on the latch.
        assertTrue(client.handleResponse("kata-analyze w 10 ownership true").startsWith("="));
        assertTrue(updated.await(30, TimeUnit.SECONDS));
        List<AnalyseMove> moves = cache.snapshotMoves();
        assertTrue(!moves.isEmpty() && moves.get(0).mOrder == 1 && moves.get(0).isWhite());
        for (AnalyseMove move : moves) {
            assertTrue(!"E5".equals(move.mCoordinate) && move.mValue >= 0 && move.mValue <= 1 && move.mVariations.length > 0);
        }
        // 81 is 9 × 9, one ownership value for each point of the board size set above.
        assertEquals(81, cache.ownershipValues.size());

        // lz-analyze reports winrate, prior and lcb in hundredths of a percent
        CountDownLatch lzUpdated = new CountDownLatch(1);
        // A new latch is needed because the first one has already reached zero.
        EngineRun.watch(cache, lzUpdated);
        assertTrue(client.handleResponse("lz-analyze w 10").startsWith("="));
        assertTrue(lzUpdated.await(30, TimeUnit.SECONDS));
        LeelaAnalyseMove best = (LeelaAnalyseMove) cache.snapshotMoves().get(0);
        // Values between 0 and 1 show that the hundredths were scaled down during parsing; for
        // example, a winrate of 5000 becomes 0.5.
        assertTrue(best.mValue > 0 && best.mValue <= 1 && best.mPolicy <= 1 && best.mPlayouts > 0);
    }
}
