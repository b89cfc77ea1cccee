/*
 * Runs KataEngineClient against the scripted engine named by gtp.engine. One test plays and
 * analyses on a temporary weight file; the other points the weight at a missing file and expects a
 * fatal-error report through the callback. Both set nativeLibraryDir right after construction,
 * before the first sendRaw. The @After step resets whichever client was made and clears the
 * property.
 */
package app.engine.kata;

import standin.EngineRun;
import standin.StandinEngineScript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.garlavik.aq.core.analyser.AnalyseMove;
import cn.garlavik.aq.core.engine.kata.local.LocalKataConfig;
import go.engine.BoardPoint;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local KataGo client against the stand-in engine (stubs/standin), named by the gtp.engine property. */
@RunWith(RobolectricTestRunner.class)
public class KataEngineClientTest {
    // Robolectric's application info has no native library directory; a device's has one.
    static final String NATIVE_DIR = new File("target").getAbsolutePath();
    LocalKataConfig config = new LocalKataConfig();
    KataEngineClient client;

    @Before
    public void engineScript() throws Exception {
        StandinEngineScript.use();
    }

    @After
    public void stop() {
        // client is still null when a test fails before constructing one, hence the check.
        if (client != null) {
            client.reset();
        }
        System.clearProperty("gtp.engine");
    }

    @Test
    public void playsGenmovesAndAnalyses() throws Exception {
        File weight = File.createTempFile("kata", ".bin.gz");
        config.mWeight = weight.getPath();
        client = new KataEngineClient(RuntimeEnvironment.getApplication(), config, "", null);
        client.nativeLibraryDir = NATIVE_DIR;
        assertEquals(0, client.sendRaw().code);
        String analyze = "kata-analyze b 10";
        List<AnalyseMove> moves = EngineRun.playGenmoveAnalyse(client, new BoardPoint(4, 4), analyze);
        assertEquals(9, client.boardSize);
        // mOrder ranks candidates from 1, so the list must start with the engine's top-ranked
        // move.
        assertTrue(!moves.isEmpty() && moves.get(0).mOrder == 1);
        // the same analyze command again is answered here, not sent to the engine
        assertEquals("= ", client.handleResponse(analyze));
    }

    @Test
    public void unreadableModelIsReportedWithCodeTwo() throws Exception {
        // An absolute path to a file that does not exist under target, so the engine cannot load a
        // model from it.
        config.mWeight = new File("target/no-such-weight.bin.gz").getAbsolutePath();
        CountDownLatch reported = new CountDownLatch(1);
        int[] code = {-1};
        String[] message = {null};
        client = new KataEngineClient(RuntimeEnvironment.getApplication(), config, "", (c, errorCode, text) -> {
            // Only the first report's code and text are kept; later reports still count down a
            // latch that is already at zero.
            if (code[0] == -1) {
                code[0] = errorCode;
                message[0] = text;
            }
            reported.countDown();
        });
        client.nativeLibraryDir = NATIVE_DIR;
        client.sendRaw();
        assertTrue(reported.await(30, TimeUnit.SECONDS));
        // Code 2 is expected for the unreadable model, the client must be marked failed, and the
        // message must begin with the first entry of fatalErrorPrefixes.
        assertEquals(2, code[0]);
        assertTrue(client.failed && message[0].startsWith(KataEngineClient.fatalErrorPrefixes[0]));
    }
}
