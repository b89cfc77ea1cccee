/*
 * Runs RemoteKataClient end to end over a WebSocket served by MockWebServer on loopback. The one
 * queued upgrade hands the socket to EngineRelay, which starts the engine and pipes frames one way
 * and output lines the other. The test waits for the client's first "=" answer and runs a 9x9
 * genmove and analysis through EngineRun. It then sends quit and expects the end callback with
 * code 0 once the relay closes the socket. Setup points site.base at the server, and teardown
 * resets the client and clears both properties.
 */
package kata.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.garlavik.aq.core.analyser.AnalyseMove;
import cn.garlavik.aq.core.engine.kata.remote.RemoteKataVIPConfig;
import go.engine.BoardPoint;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import network.SiteAddress;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.EngineRun;
import standin.StandinEngineScript;

/**
 * KataVIP over WebSocket: the client's instance address is answered by a WebSocket server on
 * loopback (the site.base setting) that runs the stand-in engine and relays between the two: the
 * client's {"category":"gtp","cmd":...} frames go to the engine, each engine line comes back as
 * {"zip":0,"str":...}, "GTP ready" once the engine runs, and the socket closes when it ends.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteKataClientTest {
    MockWebServer server = new MockWebServer();
    RemoteKataClient client;

    static final class EngineRelay extends WebSocketListener {
        Process engine;
        Writer toEngine;

        @Override
        public void onOpen(WebSocket socket, Response response) {
            try {
                // The engine starts only when a socket opens, so each connection gets its own
                // process.
                engine = new ProcessBuilder(System.getProperty("gtp.engine")).start();
                toEngine = new OutputStreamWriter(engine.getOutputStream(), StandardCharsets.UTF_8);
                // Sent before the reader thread starts, so "GTP ready" reaches the client ahead of
                // any engine output.
                socket.send(new JSONObject().put("zip", 0).put("str", "GTP ready").toString());
                // A separate reader thread keeps onOpen from blocking. When the engine exits, its
                // output ends, the loop stops and the socket closes with the normal code 1000. The
                // test expects the client to report that close as error code 0.
                new Thread(() -> {
                    try (BufferedReader lines = new BufferedReader(new InputStreamReader(engine.getInputStream(), StandardCharsets.UTF_8))) {
                        for (String line = lines.readLine(); line != null; line = lines.readLine()) {
                            socket.send(new JSONObject().put("zip", 0).put("str", line).toString());
                        }
                    } catch (Exception ignored) {
                    }
                    socket.close(1000, "engine ended");
                }).start();
            } catch (Exception e) {
                // 1011 is the WebSocket code for an unexpected server condition; the exception
                // text becomes the close reason.
                socket.close(1011, e.toString());
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            try {
                JSONObject frame = new JSONObject(text);
                if ("gtp".equals(frame.getString("category"))) {
                    // Escaped "\n" sequences in cmd become real newlines, so one frame can carry
                    // several commands, and the trailing newline ends the last one.
                    toEngine.write(frame.getString("cmd").replace("\\n", "\n") + "\n");
                    toEngine.flush();
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            // A close started from either side destroys the engine, so no process outlives the
            // socket.
            engine.destroy();
        }
    }

    @Before
    public void relay() throws Exception {
        StandinEngineScript.use();
        // Only one upgrade is queued, so the server answers a single WebSocket connection.
        server.enqueue(new MockResponse().withWebSocketUpgrade(new EngineRelay()));
        server.start();
        // Drops the URL's final slash, leaving scheme, host and port as the site base.
        System.setProperty(SiteAddress.PROPERTY, server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void stop() throws Exception {
        client.reset();
        server.shutdown();
        System.clearProperty(SiteAddress.PROPERTY);
        System.clearProperty("gtp.engine");
    }

    @Test
    public void playsGenmovesAndAnalysesThenReportsItsEnd() throws Exception {
        RemoteKataVIPConfig config = new RemoteKataVIPConfig();
        config.mInstanceId = "go";
        CountDownLatch ended = new CountDownLatch(1);
        int[] code = {-1};
        client = new RemoteKataClient(config, (c, errorCode, text) -> {
            code[0] = errorCode;
            ended.countDown();
        });
        // A code of 0 from sendRaw is the success result required before polling for the engine's
        // answer.
        assertEquals(0, client.sendRaw().code);
        // once the engine is ready the client asks its name; its answer comes before the game starts
        for (int i = 0; i < 100 && !client.lastResponse.startsWith("="); i++) {
            Thread.sleep(50);
        }
        List<AnalyseMove> moves = EngineRun.playGenmoveAnalyse(client, new BoardPoint(4, 4), "kata-analyze b 10");
        // The first candidate must carry order 1.
        assertTrue(!moves.isEmpty() && moves.get(0).mOrder == 1);

        // the engine ends on the server, which closes the socket: the client reports it
        client.handleResponse("quit");
        // quit ends the engine's output, which makes the relay's reader thread close the socket
        // and so trigger the client's callback.
        assertTrue(ended.await(20, TimeUnit.SECONDS));
        assertEquals(0, code[0]);
    }
}
