/*
 * Checks the engine connection base class against a real engine process that is launched from the
 * gtp.engine script. One test sends an analysis command and waits for an "info move" line carrying
 * winrate and pv fields on the message listener. The other kills the process and expects the error
 * callback with code zero, then a "? " reply. Each test sets its hook before sending "gtp" raw,
 * and @After resets the client and clears the property.
 */
package gtp;

import standin.StandinEngineScript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The engine base against the stand-in engine (stubs/standin), started through the gtp.engine property. */
@RunWith(RobolectricTestRunner.class)
public class AnalyserConnectionTest {
    /**
     * The empty body only makes the base class instantiable; no behaviour is overridden.
     */
    AnalyserConnection client = new AnalyserConnection() {};

    @Before
    public void engineScript() throws Exception {
        // Runs before every test so that gtp.engine names the launch script before any sendRaw
        // call.
        StandinEngineScript.use();
    }

    @After
    public void stop() {
        client.reset();
        System.clearProperty("gtp.engine");
    }

    @Test
    public void analysisLinesReachTheListener() throws Exception {
        // The listener is waited on through a latch, so it may run off the test thread; a
        // copy-on-write list makes its additions visible to the assertion.
        List<String> lines = new CopyOnWriteArrayList<>();
        CountDownLatch got = new CountDownLatch(1);
        client.messageListener = s -> {
            if (s.startsWith("info move")) {
                lines.add(s);
                got.countDown();
            }
        };
        client.sendRaw("gtp");
        client.setBoardSize(9);
        // Only the "=" acknowledgement comes back here; the analysis lines arrive later, hence the
        // latch wait below.
        assertTrue(client.handleResponse("kata-analyze b 10").startsWith("="));
        assertTrue(got.await(30, TimeUnit.SECONDS));
        assertTrue(lines.get(0), lines.get(0).contains(" winrate ") && lines.get(0).contains(" pv "));
    }

    @Test
    public void deadEngineIsReportedWithCodeZero() throws Exception {
        CountDownLatch died = new CountDownLatch(1);
        // A one-element array lets the lambda store the code; -1 shows that the callback never
        // ran.
        int[] code = {-1};
        client.callback = (c, errorCode, message) -> {
            code[0] = errorCode;
            died.countDown();
        };
        client.sendRaw("gtp");
        // Kills the engine directly, so its end is not caused by any command from the client.
        client.process.destroy();
        assertTrue(died.await(10, TimeUnit.SECONDS));
        assertEquals(0, code[0]);
        // a command to the dead engine gets the failure prompt instead of hanging
        assertEquals("? ", client.handleResponse("name"));
    }
}
