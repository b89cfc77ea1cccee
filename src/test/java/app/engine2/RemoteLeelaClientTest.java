package app.engine2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;
import cn.garlavik.aq.core.engine.leela.remote.RemoteLeelaConfig;
import go.engine.BoardPoint;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.EngineRun;
import standin.EngineSshServer;
import standin.StandinEngineScript;

/** Leela over SSH: the SSH client logs in to an SSH server on loopback (OpenSSH), started here, whose engine command runs the stand-in engine. */
@RunWith(RobolectricTestRunner.class)
public class RemoteLeelaClientTest {
    EngineSshServer server;
    RemoteLeelaClient client;

    @Before
    public void sshServer() throws Exception {
        StandinEngineScript.use();
        server = EngineSshServer.start();
    }

    @After
    public void stop() throws Exception {
        client.reset();
        server.stop();
        System.clearProperty("gtp.engine");
    }

    @Test
    public void playsGenmovesAndAnalysesThenReportsItsDeath() throws Exception {
        RemoteLeelaConfig config = new RemoteLeelaConfig();
        config.mHost = "localhost";
        config.mPort = server.getPort();
        config.mUserName = "go";
        config.mPassword = "stone";
        config.mCommand = System.getProperty("gtp.engine");
        CountDownLatch died = new CountDownLatch(1);
        int[] code = {-1};
        client = new RemoteLeelaClient(config, (c, errorCode, text) -> {
            code[0] = errorCode;
            died.countDown();
        });
        assertEquals(0, client.sendRaw().code);
        LeelaAnalyseMove best = (LeelaAnalyseMove) EngineRun.playGenmoveAnalyse(client, new BoardPoint(2, 2), "lz-analyze b 10").get(0);
        assertTrue(best.mValue > 0 && best.mValue <= 1 && best.mPlayouts > 0);

        // the engine ends on the server: the client reports the connection gone
        client.handleResponse("quit");
        assertTrue(died.await(20, TimeUnit.SECONDS));
        assertEquals(0, code[0]);
    }
}
