/*
 * Runs the game-record search end to end without the real network. LocalSites serves canned pages
 * keyed by a path that begins with the site's host name. NetworkClients with a ChessListParser
 * turns a listing page into SgfGame entries, and a StringFetcher with the parser's callback pulls
 * the SGF out of a record page. Every asynchronous answer, success or error, goes onto one shared
 * queue, and each step polls it with a timeout, so a call that never answers fails the test
 * instead of hanging it. A raw socket server then sends a body shorter than its declared length.
 */
package app.chess;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import network.ListCallback;
import network.LocalSites;
import network.NetworkClients;
import network.ResponseCallback;
import network.StringCallback;
import network.StringFetcher;
import okhttp3.Request;
import sgf.SgfGame;

// Cloud search against a local stand-in of the Fox game-record site: a page of results is listed,
// then one game's record is downloaded and its SGF taken out of the page
@RunWith(RobolectricTestRunner.class)
public class CloudSearchTest {

    @Test
    public void searchListsGamesAndDownloadsOne() throws Exception {
        // A capacity of two is enough because each step waits for its own answer before the next
        // starts, so at most one result sits in the queue; add would throw if more piled up.
        BlockingQueue<Object> results = new ArrayBlockingQueue<>(2);
        // Try-with-resources closes the local sites when the block ends, even when an assertion
        // inside fails.
        try (LocalSites sites = new LocalSites()) {
            // Listing page 1 holds a single table row whose link points at record id 7 and whose
            // title names both players around the result marker, so exactly one game is expected
            // from it.
            sites.pages.put("/www.foxwq.com/qipu/index/p/1.html",
                    "<tr><td><a class=\"px14\" href=\"/qipu/newlist/id/7.html\"><h4>Final&nbsp;Ke Jie执白胜Shin Jinseo</h4></a>\n</td>\n<td>2026-01-02</td></tr>");
            // The record page wraps the SGF text in the player container div; the download below
            // must return only what is inside it.
            sites.pages.put("/www.foxwq.com/qipu/newlist/id/7.html",
                    "<div class=\"panel-body eidogo-player-auto modal-content\" id=\"player-container\">(;SZ[19]PB[Shin Jinseo];B[pd])</div>");

            // Index 0 is answered by the p/1 page above, so the page index counts from zero.
            new NetworkClients(new ChessListParser()).fetch(0, "", new ListCallback() {
                @Override public void onSuccess(ArrayList<SgfGame> list) { results.add(list); }
                @Override public void onError() { results.add("error"); }
            });
            // If poll times out it returns null, and list.size() then throws, which fails the
            // test.
            ArrayList<?> list = (ArrayList<?>) results.poll(10, TimeUnit.SECONDS);
            assertEquals(1, list.size());
            SgfGame game = (SgfGame) list.get(0);
            // the winner's colour decides who was black
            assertEquals("Shin Jinseo", game.getProperty("PB"));
            assertEquals("Ke Jie", game.getProperty("PW"));
            // UR holds the absolute address built from the row's relative href; the next step
            // downloads exactly that address.
            assertEquals("https://www.foxwq.com/qipu/newlist/id/7.html", game.getProperty("UR"));

            StringFetcher fetcher = new StringFetcher(new ChessListParser().createCallback());
            // The call is made on the fetcher's shared client and stored on the fetcher, which is
            // also handed to ResponseCallback.
            fetcher.call = StringFetcher.client.newCall(new Request.Builder().url(game.getProperty("UR")).build());
            fetcher.call.enqueue(new ResponseCallback(fetcher, new StringCallback() {
                @Override public void onSuccess(String sgf) { results.add(sgf); }
                @Override public void onError() { results.add("error"); }
            }));
            // Only the text between the div tags is expected, with the surrounding markup dropped.
            assertEquals("(;SZ[19]PB[Shin Jinseo];B[pd])", results.poll(10, TimeUnit.SECONDS));

            // a page the site does not have is an error
            new NetworkClients(new ChessListParser()).fetch(1, "", new ListCallback() {
                @Override public void onSuccess(ArrayList<SgfGame> l) { results.add(l); }
                @Override public void onError() { results.add("error"); }
            });
            // Listing page 2 was never put into sites.pages, so the fetch must end in onError
            // rather than an empty list.
            assertEquals("error", results.poll(10, TimeUnit.SECONDS));
        }

        // a record whose connection drops partway through the body is an error
        try (ServerSocket site = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket socket = site.accept()) {
                    // The header promises 100 bytes but only the eight characters of "(;SZ[19]"
                    // follow before the socket closes at the end of the try block; IOException is
                    // ignored because the client may close first.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n(;SZ[19]".getBytes(StandardCharsets.UTF_8));
                } catch (IOException ignored) {
                }
            }).start();
            StringFetcher fetcher = new StringFetcher(new ChessListParser().createCallback());
            fetcher.call = StringFetcher.client.newCall(new Request.Builder().url("http://localhost:" + site.getLocalPort() + "/").build());
            fetcher.call.enqueue(new ResponseCallback(fetcher, new StringCallback() {
                @Override public void onSuccess(String sgf) { results.add(sgf); }
                @Override public void onError() { results.add("error"); }
            }));
            // The cut-short body must reach onError, not onSuccess with the partial text.
            assertEquals("error", results.poll(10, TimeUnit.SECONDS));
        }
    }
}
