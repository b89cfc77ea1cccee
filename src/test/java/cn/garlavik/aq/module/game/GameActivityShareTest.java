package cn.garlavik.aq.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ListView;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.web.WebViewActivity;

import go.engine.BoardPoint;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import network.LocalSites;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Sharing from the home screen's share menu (J10): the board as an image, the game as an SGF file, the print page, the game copied to the clipboard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityShareTest {

    /** Picks the share menu's item at position and returns the shared stream of the send intent in the chooser. */
    private static Intent share(GameActivity home, int position) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_share).performClick();
        ListView menu = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, position, position);
        Intent chooser = null;
        for (int i = 0; i < 200 && chooser == null; i++) {
            HomeScreen.idle();
            chooser = Shadows.shadowOf(home).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    private static InputStream open(Intent send) throws Exception {
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        return RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream);
    }

    @Test
    public void boardImageAndSgfFileAreShared() throws Exception {
        GameActivity home = HomeScreen.open();
        home.gameFacade.onIntersectionClick(new BoardPoint(3, 3));
        home.gameFacade.onIntersectionClick(new BoardPoint(3, 3));

        Intent image = share(home, 0);
        assertEquals("image/*", image.getType());
        try (InputStream in = open(image)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            assertNotNull(bitmap);
            assertTrue(bitmap.getWidth() > 0);
        }

        // the poster, an animated GIF, draws its title and names on light bands above and below the board
        try (InputStream in = open(share(home, 4))) {
            Bitmap poster = BitmapFactory.decodeStream(in);
            assertEquals(Color.WHITE, poster.getPixel(poster.getWidth() - 2, 2));
        }

        Intent sgf = share(home, 2);
        try (InputStream in = open(sgf)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text, text.contains(";B[dd]"));
        }

        // the print item opens the print page on the game, in the in-app browser; at the start,
        // on the whole game, as the image share does
        HomeScreen.press(home.findViewById(R.id.btn_auto_track_prev), 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_share).performClick();
        ListView menu = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 6, 6);
        HomeScreen.idle();
        Intent print = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), print.getComponent().getClassName());
        Uri page = Uri.parse(print.getStringExtra("KEY_URL"));
        assertEquals("/android_asset/print/index.html", page.getPath());
        assertTrue(page.getQueryParameter("data").contains(";B[dd]"));
        home.getAssets().open("print/index.html").close();

        // the last item copies the game to the clipboard
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_share).performClick();
        menu = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 8, 8);
        HomeScreen.idle();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(";B[dd]"));
        assertEquals("棋谱已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    // The share link: the game is uploaded to the game server, which the site.base setting points
    // at this machine from the app's start, then the link is on the clipboard.
    @Test
    public void shareLinkUploadsTheGameThroughTheSiteSetting() throws Exception {
        try (LocalSites sites = new LocalSites()) {
            GameActivity home = HomeScreen.open();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            home.findViewById(R.id.btn_share).performClick();
            ListView menu = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            menu.performItemClick(null, 7, 7);
            ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
            for (int i = 0; i < 100 && !clipboard.hasPrimaryClip(); i++) {
                HomeScreen.idle();
            }
            assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("http://kifu.example/sgf/"));
            assertEquals("/www.sgf-service.example/go/game/sgf", sites.requested.get(0));
        }
    }
}
