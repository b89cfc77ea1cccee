package standin;

import static org.junit.Assert.assertTrue;

import analyser.engine.AnalyseCache;
import analyser.engine.AnalyserListener;
import cn.garlavik.aq.core.analyser.AnalyseMove;
import go.engine.BoardPoint;
import gtp.AnalyserConnection;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The engine clients' common run against the stand-in engine: a stone on a 9x9 board, the engine's answer, then its analysis. */
public final class EngineRun {
    private EngineRun() {}

    /** An analysis cache that counts updated down at each update. */
    public static AnalyseCache watched(CountDownLatch updated) {
        AnalyseCache cache = new AnalyseCache();
        watch(cache, updated);
        return cache;
    }

    /** Counts updated down at each update of the cache. */
    public static void watch(AnalyseCache cache, CountDownLatch updated) {
        cache.listeners.add(new AnalyserListener() {
            public void onAnalysisStart() {}
            public void onAnalysisPause() {}
            public void onAnalysisResume() {}
            public void onAnalysisUpdate() { updated.countDown(); }
            public void onAnalysisFinished() {}
        });
    }

    /** Black plays at black, White's genmove answers on another point, and the analysis command gives Black's candidates. */
    public static List<AnalyseMove> playGenmoveAnalyse(AnalyserConnection client, BoardPoint black, String analyze) throws InterruptedException {
        CountDownLatch updated = new CountDownLatch(1);
        AnalyseCache cache = watched(updated);
        client.cache = cache;
        client.setBoardSize(9);
        client.playStone(black, true);
        String reply = client.handleResponse("genmove w");
        String played = "ABCDEFGHJ".charAt(black.x) + String.valueOf(9 - black.y);
        assertTrue(reply, reply.matches("= [A-HJ]\\d") && !reply.equals("= " + played));
        cache.setColor((byte) 1);
        assertTrue(client.handleResponse(analyze).startsWith("="));
        assertTrue(updated.await(30, TimeUnit.SECONDS));
        return cache.snapshotMoves();
    }
}
