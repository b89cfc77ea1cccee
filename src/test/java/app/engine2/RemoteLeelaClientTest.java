/*
 * Starts an SSH server on loopback through EngineSshServer, then points a RemoteLeelaClient at its
 * port with a user name, a password and the engine command from gtp.engine. It plays and analyses
 * as the local tests do, sends quit and waits for the connection-loss report. Last, it edits the
 * host key stored on first connection and checks that a new client is refused. The @After step
 * resets the client, stops the server and clears the property.
 */
package app.engine2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;
import cn.garlavik.aq.core.engine.leela.remote.RemoteLeelaConfig;
import go.engine.BoardPoint;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        // gtp.engine was set by StandinEngineScript.use() in @Before, so the remote side runs the
        // same scripted engine as the local tests.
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
        // The wait is twenty seconds here against ten in the local test; the report must carry
        // code 0.
        assertTrue(died.await(20, TimeUnit.SECONDS));
        assertEquals(0, code[0]);

        // the host's key was stored on first use: a host showing another key is refused
        File knownHosts = new File(RuntimeEnvironment.getApplication().getFilesDir(), "known_hosts");
        String line = new String(Files.readAllBytes(knownHosts.toPath()), StandardCharsets.UTF_8).trim();
        // The changed character is the fourth from the end of the known_hosts line, inside the
        // key, so the host name and key type at the start stay intact; in a line ending in Aq3=
        // the A becomes B, and any other character there becomes A.
        int at = line.length() - 4;
        // Swapping between A and B always yields a character different from the stored one, and
        // the line keeps its length.
        String other = line.substring(0, at) + (line.charAt(at) == 'A' ? 'B' : 'A') + line.substring(at + 1);
        Files.write(knownHosts.toPath(), (other + "\n").getBytes(StandardCharsets.UTF_8));
        // The first client is dropped before a new one connects with the edited file; the new
        // callback ignores any report.
        client.reset();
        client = new RemoteLeelaClient(config, (c, errorCode, text) -> { });
        // Code 1 is the refusal expected when the host shows a key other than the stored one.
        assertEquals(1, client.sendRaw().code);
    }
}
