/*
 * Starts a loopback HttpServer that serves either a fixed 50,000-byte payload or a 500 error, and
 * points an EngineWeight's URL at it. Each test runs WeightDownloadAction.download, then polls
 * WeightListenerHub.stateMap until the weight's entry is gone, and checks the target file and the
 * listener updates. serve registers the listener and creates the server; tearDown removes the
 * listener and stops the server after each test.
 */
package app.weights;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.weights.ui.WeightDownloadAction;
import app.weights.ui.WeightListenerHub;

import cn.garlavik.aq.module.weight.EngineWeight;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeightDownloadTest {
    /**
     * Filled in serve with (byte)(i*7), so the bytes vary: for example, i=40 gives 280, stored as
     * 24. A byte-for-byte comparison can therefore catch truncated or reordered content.
     */
    private final byte[] payload = new byte[50_000];
    /**
     * A thread-safe list, so updates can be appended from whatever thread the hub calls from while
     * the test thread reads it.
     */
    private final List<EngineWeight> updates = new CopyOnWriteArrayList<>();
    private final WeightListenerHub.WeightListener listener = updates::add;
    private HttpServer server;

    private EngineWeight serve(boolean fail) throws Exception {
        for (int i = 0; i < payload.length; i++) payload[i] = (byte) (i * 7);
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/kata-b18c384-s1.bin.gz", exchange -> {
            if (fail) {
                // A length of -1 sends the 500 status with no response body.
                exchange.sendResponseHeaders(500, -1);
            } else {
                // Declares the exact Content-Length before the body is written.
                exchange.sendResponseHeaders(200, payload.length);
                OutputStream out = exchange.getResponseBody();
                out.write(payload);
                out.close();
            }
            exchange.close();
        });
        server.start();
        EngineWeight weight = new EngineWeight();
        weight.setName("s1-" + fail);
        weight.setSource("Kata");
        weight.setBlocks("b18c384");
        // The URL uses the host and port the server actually bound, since the port is chosen only
        // at start.
        weight.setUrl("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/kata-b18c384-s1.bin.gz");
        // Removes any file an earlier run left at the target path, so the checks see only this
        // download's result.
        new File(weight.getTargetPath()).delete();
        WeightListenerHub.addListener(listener);
        return weight;
    }

    /**
     * Polls up to 500 times at 20 ms, about ten seconds, idling the main looper each round so
     * posted updates run. It stops early once the weight leaves stateMap; a timeout is not
     * reported here but by the assertions that follow.
     */
    private void awaitEnd(EngineWeight weight) throws InterruptedException {
        for (int i = 0; i < 500 && WeightListenerHub.stateMap.containsKey(weight); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void tearDown() {
        WeightListenerHub.removeListener(listener);
        // server is still null if serve failed before creating it; stop(0) closes at once without
        // waiting for exchanges.
        if (server != null) server.stop(0);
    }

    @Test
    public void downloadMovesTheFileToTheTargetPathAndTellsTheLists() throws Exception {
        EngineWeight weight = serve(false);
        WeightDownloadAction.download(weight);
        awaitEnd(weight);
        assertTrue(weight.isCached());
        assertArrayEquals(payload, Files.readAllBytes(new File(weight.getTargetPath()).toPath()));
        // Once finished, the in-progress file must be gone, not left beside the completed one.
        assertFalse(new File(weight.getDownloadingPath()).exists());
        assertTrue(updates.size() >= 2);
    }

    @Test
    public void failedDownloadLeavesNoWeightAndEndsItsState() throws Exception {
        EngineWeight weight = serve(true);
        WeightDownloadAction.download(weight);
        awaitEnd(weight);
        // The state entry must be cleared on failure too; otherwise awaitEnd would run its full
        // ten seconds.
        assertFalse(WeightListenerHub.stateMap.containsKey(weight));
        assertFalse(weight.isCached());
        assertTrue(updates.contains(weight));
    }
}
