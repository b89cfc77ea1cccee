/*
 * Serves fixed pages from a loopback HTTP server. Each request's raw path, plus "?query" when
 * present, is appended to requested and looked up in pages, which tests fill before the code under
 * test fetches. The constructor starts the server on a free port and sets site.base to it; close
 * clears the setting and stops the server, so it fits try-with-resources.
 */
package network;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

// A loopback HTTP server standing in for the Go sites: answers "/<host><path>?<query>" with the
// page put in for it (404 otherwise) and points the site.base setting at itself.
public final class LocalSites implements AutoCloseable {
    /**
     * Keyed exactly as sent, raw and undecoded, for example "/a/b?x=1". It is a plain HashMap, so
     * fill it before any request arrives.
     */
    public final Map<String, String> pages = new HashMap<>();
    /** The paths asked for, in order. */
    public final List<String> requested = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    public final String base;

    public LocalSites() throws IOException {
        // Port 0 lets the system pick a free port; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String key = exchange.getRequestURI().getRawPath()
                    + (exchange.getRequestURI().getRawQuery() != null ? "?" + exchange.getRequestURI().getRawQuery() : "");
            requested.add(key);
            String page = pages.get(key);
            byte[] body = (page != null ? page : "").getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, which covers empty pages and every
            // 404.
            exchange.sendResponseHeaders(page != null ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
        System.setProperty(SiteAddress.PROPERTY, base);
    }

    @Override
    public void close() {
        System.clearProperty(SiteAddress.PROPERTY);
        server.stop(0);
    }
}
