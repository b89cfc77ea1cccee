/*
 * Starts a LocalLeelaClient on the scripted engine with a temporary weight file and one thread,
 * plays a move and runs an lz-analyze, then checks that the best candidate has a winrate in (0, 1]
 * and some playouts. It then kills the engine process and waits for the death callback.
 */
package app.engine;

import standin.EngineRun;
import standin.StandinEngineScript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;
import cn.garlavik.aq.core.engine.leela.local.LocalLeelaConfig;
import go.engine.BoardPoint;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local Leela client against the stand-in engine (stubs/standin), named by the gtp.engine property. */
@RunWith(RobolectricTestRunner.class)
public class LocalLeelaClientTest {
    LocalLeelaConfig config = new LocalLeelaConfig();
    LocalLeelaClient client;

    @Before
    public void engineScript() throws Exception {
        StandinEngineScript.use();
        // createTempFile makes an empty file, so the configured weight path exists on disk.
        config.mWeight = File.createTempFile("leela", ".gz").getPath();
        config.mThread = 1;
    }

    @After
    public void stop() {
        // Resetting after each test keeps the engine the client started from outliving it;
        // clearing gtp.engine keeps the property from reaching other tests.
        client.reset();
        System.clearProperty("gtp.engine");
    }

    @Test
    public void playsGenmovesAndAnalysesThenReportsItsDeath() throws Exception {
        CountDownLatch died = new CountDownLatch(1);
        // A one-element array lets the callback lambda record the error code, since captured
        // locals must be effectively final; -1 means no report yet.
        int[] code = {-1};
        client = new LocalLeelaClient(RuntimeEnvironment.getApplication(), config, "", (c, errorCode, text) -> {
            code[0] = errorCode;
            died.countDown();
        });
        assertEquals(0, client.sendRaw().code);
        LeelaAnalyseMove best = (LeelaAnalyseMove) EngineRun.playGenmoveAnalyse(client, new BoardPoint(2, 2), "lz-analyze b 10").get(0);
        assertTrue(best.mValue > 0 && best.mValue <= 1 && best.mPlayouts > 0);

        // Destroying the process from outside must bring the death report within ten seconds,
        // carrying code 0.
        client.process.destroy();
        assertTrue(died.await(10, TimeUnit.SECONDS));
        assertEquals(0, code[0]);
    }
}
