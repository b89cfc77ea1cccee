package analyser.engine;

import standin.StandinEngineScript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;

import gtp.AnalyserConnection;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The JSON analysis reader on the stand-in engine started in analysis mode, as the whole-game analysis uses it. */
@RunWith(RobolectricTestRunner.class)
public class LeelaOutputParserTest {
    AnalyserConnection client = new AnalyserConnection() {};
    LeelaOutputParser parser = new LeelaOutputParser();
    CountDownLatch updated = new CountDownLatch(2);
    CountDownLatch finished = new CountDownLatch(1);

    @Before
    public void start() throws Exception {
        StandinEngineScript.use();
        parser.listeners.add(new AnalyserListener() {
            public void onAnalysisStart() {}
            public void onAnalysisPause() {}
            public void onAnalysisResume() {}
            public void onAnalysisUpdate() { updated.countDown(); }
            public void onAnalysisFinished() { finished.countDown(); }
        });
        client.messageListener = parser;
        parser.state = 1;
        assertEquals(0, client.sendRaw("analysis").code);
    }

    @After
    public void stop() {
        client.reset();
        System.clearProperty("gtp.engine");
    }

    // handleResponse waits for a GTP reply the analysis engine never sends, so queries go from a thread of their own
    void send(String query) {
        new Thread(() -> client.handleResponse(query)).start();
    }

    @Test
    public void eachAnalysedTurnBecomesCandidates() throws Exception {
        send("{\"id\":\"mainTrunk\",\"boardXSize\":9,\"boardYSize\":9,\"komi\":7.5,\"maxVisits\":50,"
                + "\"moves\":[[\"B\",\"E5\"]],\"analyzeTurns\":[0,1]}");
        assertTrue(updated.await(30, TimeUnit.SECONDS));
        ArrayList<LeelaAnalyseMove> second = parser.movesByNumber.get(1);
        assertEquals(2, parser.movesByNumber.size());
        assertEquals(1, second.get(0).mNumber);
        // white is to play after black's E5, and E5 is no longer a candidate
        assertTrue(second.get(0).isWhite());
        for (LeelaAnalyseMove move : second) {
            assertTrue(!"E5".equals(move.mCoordinate) && move.mPlayouts > 0 && move.mVariations.length > 0);
        }
        assertEquals(1, second.get(0).mOrder);
    }

    @Test
    public void anEngineErrorEndsTheAnalysis() throws Exception {
        send("not a query");
        assertTrue(finished.await(30, TimeUnit.SECONDS));
        assertEquals(0, parser.state);
    }
}
