/*
 * Robolectric tests that put rows into the backend or start a local HTTP server first, then open
 * the home screen with HomeScreen.open() and check what its startup and menus made of that data.
 * The fields notice and config hold rows that a test saves before the screen opens, so the startup
 * read finds them. The fields server and home are set only by the opening-book test. withdraw()
 * undoes whichever of these a test set up: it stops the server and engine, clears the config
 * address, and then takes the saved rows out of the way of later tests.
 */
package cn.garlavik.aq.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import app.util2.CacheStore;
import app.util3.Prefs;
import cn.garlavik.aq.R;
import cn.garlavik.aq.module.common.ABConfig;
import cn.garlavik.aq.view.MyTextSwitcher;
import cn.garlavik.lib.go.board.BoardView;
import com.google.android.gms.ads.AdView;
import go.engine.BoardPoint;

import com.kyleduo.switchbutton.SwitchButton;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What the home screen reads from the backend (J21): notices and the device's remote config as it starts, the opening book from the address the remote config gives, and a banner ad that never fills. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityBackendTest {
    /**
     * Saved only by newerNoticeShowsUntilClosed; withdraw() treats a non-null object id as the
     * sign that the row exists and must be retired.
     */
    private final Notice notice = new Notice();
    /**
     * Saved only by the update-dialog test; withdraw() uses the object id in the same way.
     */
    private final ABConfig config = new ABConfig();

    /**
     * Non-null only in the opening-book test, so withdraw() ties the server stop, the property
     * clearing and the engine stop to it.
     */
    private HttpServer server;
    private GameActivity home;

    @After
    public void withdraw() {
        if (server != null) {
            server.stop(0);
            // The property still names this server's port, which is now closed; clearing it keeps
            // later tests in the run from asking a stopped server for their config.
            System.clearProperty("umeng.config.url");
            // Reads the home field, which only the same test assigns; the local home in the other
            // tests never reaches this line.
            HomeScreen.stopEngineStandin(home.gameFacade);
        }
        // the backend stand-in keeps its rows for the whole test run: they are retired for the other tests
        if (notice.getObjectId() != null) {
            // The row is updated, not deleted: version 0 sits below the versions 5 to 9 that the
            // notice tests save.
            notice.setVersion(0);
            notice.update(null);
        }
        if (config.getObjectId() != null) {
            // A key other than NEED_UPDATE keeps a later start from finding the update request
            // this test saved.
            config.setKey("RETIRED");
            config.update(null);
        }
    }

    /**
     * Polls up to 50 idle rounds until the bar turns visible, then returns it in either state, so
     * a caller can also assert GONE; in that case all 50 rounds are spent first.
     */
    private static View noticeBar(GameActivity home) {
        for (int i = 0; i < 50 && home.findViewById(R.id.layout_notice).getVisibility() != View.VISIBLE; i++) {
            HomeScreen.idle();
        }
        return home.findViewById(R.id.layout_notice);
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void newerNoticeShowsUntilClosed() {
        notice.setVersion(5);
        notice.setContent("周六晚八点直播名局讲解");
        notice.setContentEn("Live game commentary on Saturday");
        // Saved before the screen opens, so the notice read during startup already sees version 5.
        notice.save(null);

        GameActivity home = HomeScreen.open();
        assertEquals(View.VISIBLE, noticeBar(home).getVisibility());
        MyTextSwitcher switcher = home.findViewById(R.id.ts_notice);
        // the device speaks English here, so the English text is shown
        assertEquals("Live game commentary on Saturday", ((TextView) switcher.getCurrentView()).getText().toString());

        // closing it keeps its version: a notice no newer than that is not shown again
        home.findViewById(R.id.iv_notice_close).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.layout_notice).getVisibility());
        assertEquals(5, Prefs.getInt("KEY_CLOSE_NOTICE_VERSION", 1));
        // The first screen is destroyed so that the second open() runs startup again; it then
        // finds the stored closed version 5, and notice 5 is no newer, so the bar stays GONE.
        HomeScreen.controller.pause().stop().destroy();
        assertEquals(View.GONE, noticeBar(HomeScreen.open()).getVisibility());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void closingOneOfSeveralNoticesKeepsTheVersionOfTheOneShown() {
        // Each saved notice is collected so that the finally block can retire every one, even if
        // an assertion fails halfway.
        java.util.List<Notice> notices = new java.util.ArrayList<>();
        try {
            // Five notices, versions 5 to 9; the test does not fix which one is shown first, only
            // that closing it stores that notice's own version.
            for (int version = 5; version <= 9; version++) {
                Notice each = new Notice();
                each.setVersion(version);
                each.setContent("通知 " + version);
                each.setContentEn("Notice " + version);
                each.save(null);
                notices.add(each);
            }
            GameActivity home = HomeScreen.open();
            noticeBar(home);
            MyTextSwitcher switcher = home.findViewById(R.id.ts_notice);
            String shown = ((TextView) switcher.getCurrentView()).getText().toString();
            home.findViewById(R.id.iv_notice_close).performClick();
            // The English text is "Notice " plus the version, so a shown "Notice 7" must have
            // stored 7.
            assertEquals(shown, "Notice " + Prefs.getInt("KEY_CLOSE_NOTICE_VERSION", 1));
        } finally {
            for (Notice each : notices) {
                each.setVersion(0);
                each.update(null);
            }
            // Removing the key lets later tests start with no closed notice version.
            Prefs.sharedPreferences.edit().remove("KEY_CLOSE_NOTICE_VERSION").commit();
        }
    }

    @Test
    public void dueBannerIsAskedForAndNoneFillsWhileTheBoardPlays() {
        // the first start was long ago, so the move tree's banner is due
        Prefs.putLong(1L, "KEY_FIRST_LAUNCH_TIME_V2");
        GameActivity home = HomeScreen.open();
        HomeScreen.idle();
        ViewGroup banner = home.findViewById(R.id.layout_banner);
        // Exactly one AdView is placed in the banner slot, and it has no children, so a request
        // was made but nothing was filled.
        assertEquals(1, banner.getChildCount());
        AdView ad = (AdView) banner.getChildAt(0);
        assertEquals(0, ad.getChildCount());

        BoardView board = home.findViewById(R.id.board);
        // Two taps on the same point play it, and colour 1 at (3, 3) shows the board still takes
        // moves with the banner present.
        HomeScreen.tap(board, 3, 3);
        HomeScreen.tap(board, 3, 3);
        assertEquals(1, home.gameFacade.session.getMGame().colorAt(new BoardPoint(3, 3)));
    }

    @Test
    public void remoteConfigAskingForAnUpdateShowsTheDeviceConfigDialog() {
        config.setKey("NEED_UPDATE");
        config.setValue("true");
        config.save(null);

        GameActivity home = HomeScreen.open();
        HomeScreen.idle();
        // Keeps the last AlertDialog that is still showing; if none is, dialog stays null and the
        // title lookup below fails the test with a NullPointerException.
        AlertDialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && shown.isShowing()) {
                dialog = (AlertDialog) shown;
            }
        }
        assertEquals(home.getString(R.string.menu_config_device), ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // the config is kept for the next start
        boolean kept = false;
        // The cached list is read back as ABConfig items; one with key NEED_UPDATE is enough to
        // set kept.
        for (Object cached : (List<?>) CacheStore.readFromCache("KEY_CONFIGS_V2")) {
            kept |= "NEED_UPDATE".equals(((ABConfig) cached).getKey());
        }
        assertTrue(kept);
    }

    @Test
    public void openingBookSwitchDownloadsTheBookFromTheRemoteConfigsAddress() throws Exception {
        ByteArrayOutputStream book = new ByteArrayOutputStream();
        // try-with-resources closes the zip, which finishes the archive before book.toByteArray()
        // is read by the handler.
        try (ZipOutputStream zip = new ZipOutputStream(book)) {
            zip.putNextEntry(new ZipEntry("book/opening_book.ob"));
            DataOutputStream ob = new DataOutputStream(zip);
            // 19 matches the row width used in the move indexes below.
            ob.writeInt(19);
            ob.writeLong(0L);
            // two book moves at the start (whose hash is 0): Q16 and D4
            ob.writeShort(2);
            // In the guide assertion further down, this entry (index 3*19+15 = 72, weight 5500) is
            // the one shown at BoardPoint(15, 3) with the label "55.0". So the index reads as row
            // times 19 plus column, and the weight is shown divided by 100.
            ob.writeShort(3 * 19 + 15);
            ob.writeFloat(5500f);
            ob.writeShort(15 * 19 + 3);
            ob.writeFloat(5300f);
            // ob is flushed but never closed, because closing it would close the zip stream before
            // closeEntry().
            ob.flush();
            zip.closeEntry();
        }
        // Port 0 lets the system pick a free port on the loopback address; base is then built from
        // the address actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            // Only /book.zip gets the archive; every other path, including /config.json, gets JSON
            // whose OPENING_BOOK_ZIP_URL points back to this server, so the config request and the
            // download both come here.
            byte[] body = exchange.getRequestURI().getPath().equals("/book.zip") ? book.toByteArray()
                    : ("{\"OPENING_BOOK_ZIP_URL\": \"" + base + "/book.zip\"}").getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent, so the client gets a fixed-length response, not a
            // chunked one.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The property must be set before open(), because the remote config is read from it during
        // startup.
        System.setProperty("umeng.config.url", base + "/config.json");
        HomeScreen.useEngineStandin();
        home = HomeScreen.open();

        // the analysis options' opening-book switch, confirmed: the book is fetched, unzipped and read
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_main_obtain).performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SwitchButton) options.findViewById(R.id.sb_opening_book)).setChecked(true);
        options.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The book is fetched and unzipped asynchronously; up to 200 idle rounds wait for the
        // session's moveNode to appear.
        for (int i = 0; i < 200 && home.gameFacade.session.moveNode == null; i++) {
            HomeScreen.idle();
        }
        // the session keeps the book as its moveNode
        assertEquals(1, home.gameFacade.session.moveNode.entries.size());
        assertTrue(home.gameFacade.session.gameConfig.mAnalyseModeConfig.mOpeningBookEnable);

        // analysing, the start position's book moves are the board's guides and the only moves the engine reads
        ((SwitchButton) home.findViewById(R.id.switch_no_chinese)).performClick();
        BoardView board = home.findViewById(R.id.board);
        for (int i = 0; i < 200 && board.guides.isEmpty(); i++) {
            HomeScreen.idle();
        }
        // Both book moves become guides, labelled by weight divided by 100.
        assertEquals(2, board.guides.size());
        assertTrue(board.guides.contains(new android.util.Pair<>(new BoardPoint(15, 3), "55.0")));
        assertEquals(2, home.gameFacade.session.engineSession.allowMoves.size());
        // a move off the book clears them
        home.gameFacade.onIntersectionClick(new BoardPoint(9, 9));
        HomeScreen.idle();
        assertTrue(board.guides.isEmpty());
        assertTrue(home.gameFacade.session.engineSession.allowMoves.isEmpty());
    }
}
