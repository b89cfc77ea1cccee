/*
 * Runs DownloadManager against a local HttpServer that serves a fixed 200 000-byte payload and can
 * break, ignore Range, fail or omit the length. serve starts the server and records every Range
 * header it receives. download builds a manager and a single ZipDownloadable job, starts it, and
 * pumps the main looper until the job's listener reports a result. Each test then checks the
 * result state, the Range headers sent and the bytes of the finished file.
 */
package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final byte[] payload = new byte[200_000];
    /** Range headers as the server received them, "-" for none. */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    private HttpServer server;

    {
        // A position-dependent pattern means a chunk appended at the wrong offset does not compare
        // equal to the payload.
        for (int i = 0; i < payload.length; i++) payload[i] = (byte) (i * 31 + i / 251);
    }

    /**
     * mode "break": the first answer stops midway; "norange": Range is ignored (200, whole body);
     * "fail": always 500; "chunked": no Content-Length. Otherwise Range is honoured, with 416 past the end.
     */
    private String serve(String mode) throws Exception {
        // Port 0 lets the system pick a free port on loopback, and backlog 0 takes the system
        // default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/file.bin", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(range == null ? "-" : range);
            // Removing the non-digits turns "bytes=100000-" into 100000; with no header, or in
            // norange mode, the body starts at 0.
            int from = range == null || mode.equals("norange") ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            if (mode.equals("fail")) {
                // A length of -1 sends headers only, with no body.
                exchange.sendResponseHeaders(500, -1);
            } else if (from >= payload.length) {
                exchange.sendResponseHeaders(416, -1);
            } else {
                if (from > 0) exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (payload.length - 1) + "/" + payload.length);
                // A length of 0 switches the exchange to chunked encoding, so no Content-Length is
                // sent; otherwise the length is the remaining byte count, 200000 - from.
                exchange.sendResponseHeaders(from > 0 ? 206 : 200, mode.equals("chunked") ? 0 : payload.length - from);
                OutputStream out = exchange.getResponseBody();
                // Only the first request is cut: it promises the full length but sends 100 000
                // bytes and closes, so the client sees a short body and retries with
                // bytes=100000-.
                if (mode.equals("break") && ranges.size() == 1) {
                    out.write(payload, 0, payload.length / 2);
                    out.flush();
                    try { exchange.close(); } catch (Exception ignored) { }
                    return;
                }
                out.write(payload, from, payload.length - from);
            }
            exchange.close();
        });
        server.start();
        // The URL uses the bound loopback address and the port the system assigned.
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/file.bin";
    }

    @After
    public void stop() {
        // Stops the last server started; stop(0) does not wait for open exchanges to finish.
        if (server != null) server.stop(0);
    }

    private DownloadResult download(String url, String path) throws Exception {
        DownloadManager manager = new DownloadManager(new OkHttpClient());
        DownloadJob job = new DownloadJob(new ZipDownloadable(url, path, tmp.getRoot().getPath()));
        // A one-element array lets the anonymous listener store the result.
        DownloadResult[] got = new DownloadResult[1];
        job.listeners.add(new DownloadListener2() {
            @Override public void onProgress(long downloaded, long total) { }
            @Override public void onResult(DownloadResult result) { got[0] = result; }
        });
        manager.jobs.add(job);
        manager.startJob(job);
        // Polls for up to 20 s, idling Robolectric's main looper so that work posted there runs;
        // on timeout the method returns null and the caller's asserts fail.
        for (long end = System.currentTimeMillis() + 20_000; got[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return got[0];
    }

    /** A transfer broken midway is resumed with a Range from the partial file, and the file comes out whole. */
    @Test
    public void resumesABrokenDownloadFromThePartialFile() throws Exception {
        String url = serve("break");
        File file = new File(tmp.getRoot(), "book.zip");

        DownloadResult result = download(url, file.getPath());

        assertEquals(3, result.state);
        // Even the first request carries bytes=0-, and the second resumes at payload.length / 2 =
        // 100000.
        assertEquals(List.of("bytes=0-", "bytes=" + payload.length / 2 + "-"), ranges);
        assertArrayEquals(payload, Files.readAllBytes(file.toPath()));
        // The partial data was kept in path + ".download", which is gone once the file is
        // complete.
        assertFalse(new File(file.getPath() + ".download").exists());
    }

    /** A stale partial file is thrown away when the server ignores Range or answers 416, not glued to the new body. */
    @Test
    public void discardsAPartialFileTheServerCannotResume() throws Exception {
        for (String mode : new String[]{"norange", "416"}) {
            ranges.clear();
            String url = serve(mode);
            File file = new File(tmp.getRoot(), mode + ".zip");
            // In the 416 case the partial file is as long as the payload, so the resume Range
            // starts at 200000, past the end; in norange it is 1000 bytes, and its bytes=1000- is
            // answered with the whole body.
            byte[] stale = mode.equals("416") ? new byte[payload.length] : new byte[1000];
            Files.write(new File(file.getPath() + ".download").toPath(), stale);

            DownloadResult result = download(url, file.getPath());

            assertEquals(mode, 3, result.state);
            assertArrayEquals(mode, payload, Files.readAllBytes(file.toPath()));
            // Each mode starts its own server, so the previous one is stopped before the next
            // loop.
            server.stop(0);
        }
    }

    /** A body whose length the server doesn't give is taken whole, not thrown away as too long. */
    @Test
    public void takesABodyOfUnknownLength() throws Exception {
        String url = serve("chunked");
        File file = new File(tmp.getRoot(), "chunked.zip");

        DownloadResult result = download(url, file.getPath());

        assertEquals(3, result.state);
        assertArrayEquals(payload, Files.readAllBytes(file.toPath()));
    }

    /** A server that keeps failing is tried three times, then the job fails with no file left. */
    @Test
    public void givesUpAfterThreeTries() throws Exception {
        String url = serve("fail");
        File file = new File(tmp.getRoot(), "x.zip");

        DownloadResult result = download(url, file.getPath());

        // Three requests reached the server, and each was answered with 500.
        assertEquals(4, result.state);
        assertEquals(3, ranges.size());
        assertFalse(file.exists());
    }
}
