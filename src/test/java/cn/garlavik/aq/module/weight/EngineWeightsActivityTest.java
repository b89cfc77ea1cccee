/*
 * Runs the weights screen for engine code 2 end to end against a JDK HttpServer on the loopback
 * address, which the weights.kata.url property points the site list at. The test saves one backend
 * row, then checks both pages: the recommended page shows that row and the local page lists the
 * one network parsed from the served HTML table. It then downloads that network through its row
 * button, deletes it through the confirm dialog, and opens the weight-folder browser. A file
 * tapped there becomes the activity's OK result under KEY_WEIGHT_PATH. The awaitUi helper polls
 * between steps because downloads and lists finish off the main thread.
 */
package cn.garlavik.aq.module.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.weights.ui.LocalWeightListFragment;
import app.weights.ui.RecommendKataFragment;

import app.main.StorageDirs;

import cn.garlavik.aq.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Only this test drives a real local HTTP server, which lets the served bytes be checked byte for
 * byte after the download.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineWeightsActivityTest {
    /**
     * Kept as a field so tearDown can stop it even when the test fails part way.
     */
    private HttpServer server;

    /**
     * Waits up to 500 rounds of 20 ms, about 10 seconds, running the main looper each round and
     * stopping early once done is true. It does not fail on time-out, so the assertions that
     * follow report it.
     */
    private void awaitUi(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void tearDown() {
        // Clearing the property puts the default site address back for later tests.
        System.clearProperty("weights.kata.url");
        if (server != null) server.stop(0);
    }

    @Test
    public void listsTheSiteNetworksDownloadsOneAndPicksIt() throws Exception {
        final byte[] network = "network bytes".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, and the base address below is built from the
        // port actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        final String base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
        server.createContext("/networks/", exchange -> {
            // Paths ending in .gz get the network bytes and every other path gets an HTML table
            // with a single link. The block size b18c384nbt is expected to be read from that
            // link's file name.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".gz") ? network
                    : ("<table><tr><td> <a href=\"" + base + "/networks/kata1-b18c384nbt-s9996.bin.gz\">s9996</a></td></tr></table>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        // The site list is read from this address, so the listing and the download both reach the
        // local server.
        System.setProperty("weights.kata.url", base + "/networks/");

        KataWeight row = new KataWeight();
        row.setName("recommended");
        row.setSource("Kata");
        row.setBlocks("b28c512nbt");
        // The save result is ignored; the recommended page is only awaited until this row shows
        // up.
        row.save(new cn.bmob.v3.listener.SaveListener<String>() {
            @Override
            public void done(String id, cn.bmob.v3.exception.BmobException e) {
            }
        });
        // Engine code 2 gives two pages, which the next line asserts.
        EngineWeightsActivity activity = Robolectric.buildActivity(EngineWeightsActivity.class, new Intent().putExtra("KEY_SUPPORT_ENGINE", 2)).setup().get();
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        LocalWeightListFragment page = null;
        RecommendKataFragment recommended = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LocalWeightListFragment) page = (LocalWeightListFragment) f;
            if (f instanceof RecommendKataFragment) recommended = (RecommendKataFragment) f;
        }
        assertNotNull(recommended);
        // The recommended page is the second page, and moving to it lets its list load.
        activity.viewPager.setCurrentItem(1);
        final RecommendKataFragment second = recommended;
        awaitUi(() -> second.adapter.size() > 0);
        // The row is shown as a plain EngineWeight holding the saved block size, not as the saved
        // KataWeight class.
        assertEquals(EngineWeight.class, second.adapter.get(0).getClass());
        assertEquals("b28c512nbt", ((EngineWeight) second.adapter.get(0)).getBlocks());
        assertNotNull(page);
        final LocalWeightListFragment list = page;
        awaitUi(() -> list.adapter.size() > 0);
        assertEquals(1, list.adapter.size());
        EngineWeight weight = (EngineWeight) list.adapter.get(0);
        assertEquals("b18c384nbt", weight.getBlocks());
        // Removing any copy left by an earlier run makes the first button click a download rather
        // than a delete.
        new File(weight.getTargetPath()).delete();

        RecyclerView rows = list.rootView.findViewById(R.id.recyclerView);
        // The RecyclerView is measured and laid out at 1080 by 1920 so it creates its row views;
        // without that, getChildAt(0) would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        Button action = rows.getChildAt(0).findViewById(R.id.button_action);
        action.performClick();
        // The download runs off the main thread, so the test waits until the weight reports itself
        // cached.
        awaitUi(weight::isCached);
        assertTrue(weight.isCached());
        assertEquals("network bytes", new String(java.nio.file.Files.readAllBytes(new File(weight.getTargetPath()).toPath()), StandardCharsets.UTF_8));

        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // A second click on a cached network asks to delete it, and the positive button of that
        // dialog removes the file.
        action.performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(weight.isCached());

        // the weight path opens a browser of the weight folder, storage permission or not; a file tapped there is the weight
        shadowOf(activity.getApplication()).denyPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Both files go in the folder from directoryFor(8), the folder the browser opened below
        // lists.
        File picked = new File(StorageDirs.directoryFor(8), "picked.bin.gz");
        java.nio.file.Files.write(picked.toPath(), new byte[]{1});
        File older = new File(StorageDirs.directoryFor(8), "a_older.bin.gz");
        java.nio.file.Files.write(older.toPath(), new byte[]{1});
        // The second file is set one minute older, so the default sort by time has a clear order
        // to show.
        older.setLastModified(picked.lastModified() - 60_000);
        activity.findViewById(R.id.tv_help).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView files = DialogListExtKt.getRecyclerView((MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog());
        files.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        files.layout(0, 0, 1080, 1920);
        // the file sort setting at its default (by time): the newer file comes first
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < files.getChildCount(); i++) {
            // Each row's title view holds the file name; the names are joined with spaces so their
            // positions can be compared.
            shown.append(((TextView) files.getChildAt(i).findViewById(com.afollestad.materialdialogs.R.id.md_title)).getText()).append(' ');
        }
        assertTrue(shown.toString(), shown.indexOf("picked.bin.gz") < shown.indexOf("a_older.bin.gz"));
        older.delete();
        for (int i = 0; i < files.getChildCount(); i++) {
            if ("picked.bin.gz".contentEquals(((TextView) files.getChildAt(i).findViewById(com.afollestad.materialdialogs.R.id.md_title)).getText())) {
                // Tapping the row ends the picking: the activity sets RESULT_OK with the absolute
                // path and finishes, as the asserts below check.
                files.getChildAt(i).performClick();
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(picked.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra("KEY_WEIGHT_PATH"));
        assertTrue(activity.isFinishing());
        // No partial download file is left at the downloading path after the download and the
        // delete.
        assertFalse(new File(weight.getDownloadingPath()).exists());
    }
}
