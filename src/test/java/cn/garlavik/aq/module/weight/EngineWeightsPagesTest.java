/*
 * Opens the weights screen for three engine codes and checks the page classes and rows that each
 * one shows. The open helper builds the activity for an engine code, asserts how many pages it has
 * and returns its first fragment of the wanted class; awaitUi then polls until that page's adapter
 * has rows. Site pages are served by LocalSites from an HTML table, and backend rows are saved
 * beforehand. For engine code 1 only the row at version 0 is expected, and the LeelaZ test also
 * downloads one site network and waits for it to be cached.
 */
package cn.garlavik.aq.module.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.weights.ui.OfficialLeelaFragment;
import app.weights.ui.RecommendLeelaFragment;
import app.weights.ui.SaiWeightsFragment;
import app.weights.ui.WeightDownloadAction;
import app.weights.ui.WeightListenerHub;
import app.weights.ui.WeightListFragment;

import java.util.function.BooleanSupplier;

import network.LocalSites;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The weights screen opened for a Sai engine lists the Sai site's networks (a local server), and
// opened for a new LeelaZ engine lists the backend's TFLeela rows of this build's version only;
// a LeelaZ engine gets two pages, the LeelaZ site's networks (downloaded from the site too) and the backend's recommended ones
@RunWith(RobolectricTestRunner.class)
public class EngineWeightsPagesTest {

    /**
     * Polls up to 500 rounds of 20 ms, about 10 seconds, running the main looper each round; a
     * time-out does not fail here, so the next assertion shows it.
     */
    private static void awaitUi(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static <T extends Fragment> T open(int engine, Class<T> page) {
        return open(engine, page, 1);
    }

    /**
     * Each call builds a new activity, so a second call for the same engine gives fresh fragments.
     * A missing page class fails with an AssertionError naming that class.
     */
    private static <T extends Fragment> T open(int engine, Class<T> page, int pages) {
        EngineWeightsActivity activity = Robolectric.buildActivity(EngineWeightsActivity.class,
                new Intent().putExtra("KEY_SUPPORT_ENGINE", engine)).setup().get();
        assertEquals(pages, activity.viewPager.getAdapter().getCount());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return page.cast(f);
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    @Test
    public void saiAndNewLeelaPagesListTheirNetworks() throws Exception {
        try (LocalSites sites = new LocalSites()) {
            // The table row gives, in order, the name, a date, a relative link and the block size;
            // the link is expected to resolve to an absolute address against the site.
            sites.pages.put("/sai.unich.it/", "<table><tr><td>1f2e</td><td>2026-01-02</td><td><a href=\"networks/1f2e.gz\">1f2e</a></td>"
                    + "<td>b12c256</td><td>12</td><td>0</td><td>0</td><td>0</td></tr></table>");
            SaiWeightsFragment sai = open(4, SaiWeightsFragment.class);
            awaitUi(() -> sai.adapter.size() > 0);
            EngineWeight network = (EngineWeight) sai.adapter.get(0);
            assertEquals("1f2e", network.getName());
            assertEquals("b12c256", network.getBlocks());
            assertEquals("http://sai.unich.it/networks/1f2e.gz", network.getUrl());
        }

        // Two backend rows differ only in version. The page is expected to show version 0 and
        // leave out version 1.
        TFLeelaWeight current = new TFLeelaWeight();
        current.setName("for this build");
        current.setVersion(0);
        current.save(null);
        TFLeelaWeight newer = new TFLeelaWeight();
        newer.setName("for newer builds");
        newer.setVersion(1);
        newer.save(null);
        // Engine code 1 has one page, so the two-argument open is enough.
        WeightListFragment leela = open(1, WeightListFragment.class);
        awaitUi(() -> leela.weightAdapter.size() > 0);
        assertEquals(1, leela.weightAdapter.size());
        assertEquals("for this build", ((EngineWeight) leela.weightAdapter.get(0)).getName());
    }

    @Test
    public void leelaZeroPagesListTheSiteAndTheRecommendedNetworks() throws Exception {
        LeelaWeight recommended = new LeelaWeight();
        recommended.setName("recommended leela");
        recommended.save(null);
        try (LocalSites sites = new LocalSites()) {
            // Here the link is expected to resolve against the https address of the site, which
            // the page's home address also shows.
            sites.pages.put("/zero.sjeng.org/", "<table><tr><td>ab12</td><td>2026-01-02</td><td><a href=\"networks/ab12.gz\">ab12</a></td>"
                    + "<td>40x256</td><td>0</td><td>0</td><td>0</td></tr></table>");
            OfficialLeelaFragment site = open(0, OfficialLeelaFragment.class, 2);
            awaitUi(() -> site.adapter.size() > 0);
            assertEquals("https://zero.sjeng.org/networks/ab12.gz", ((EngineWeight) site.adapter.get(0)).getUrl());
            assertEquals("https://zero.sjeng.org/", ((EngineWeight) site.adapter.get(0)).getHomepage());
            // its download goes through the site setting too
            EngineWeight network = (EngineWeight) site.adapter.get(0);
            // The network's file is put on the same local site, so the download is served from
            // there too.
            sites.pages.put("/zero.sjeng.org/networks/ab12.gz", "leela network");
            WeightDownloadAction.download(network);
            // The network stays in stateMap while its download runs, so its removal marks the end
            // of the download.
            awaitUi(() -> !WeightListenerHub.stateMap.containsKey(network));
            assertTrue(network.isCached());
            // A second activity is built for the backend page, since the first one's recommended
            // page was not the one awaited.
            RecommendLeelaFragment backend = open(0, RecommendLeelaFragment.class, 2);
            ((EngineWeightsActivity) backend.requireActivity()).viewPager.setCurrentItem(1);
            // The saved LeelaWeight is expected as the first backend row, once moving to page 1
            // has let that page load.
            awaitUi(() -> backend.adapter.size() > 0);
            assertEquals("recommended leela", ((EngineWeight) backend.adapter.get(0)).getName());
        }
    }
}
