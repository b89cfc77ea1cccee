package cn.garlavik.aq.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.garlavik.aq.R;
import cn.garlavik.lib.go.view.HeatMapView;

import com.kyleduo.switchbutton.SwitchButton;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import standin.StandinEngineScript;

/** Analysing on the home screen (J5): the analysis switch starts the engine and its candidates are shown. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityAnalyseTest {
    GameActivity home;

    @After
    public void stop() {
        if (home != null && home.gameFacade.session.engineSession != null) {
            home.gameFacade.session.engineSession.stopEngines();
        }
        System.clearProperty("gtp.engine");
    }

    @Test
    public void analysisSwitchShowsTheEnginesCandidates() throws Exception {
        StandinEngineScript.use();
        // the engine binaries sit in the app's native library folder
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.nativeLibraryDir = new File("target").getAbsolutePath();
        home = HomeScreen.open();

        SwitchButton analysis = home.findViewById(R.id.switch_no_chinese);
        analysis.performClick();
        HeatMapView heatMap = home.findViewById(R.id.heatmap);
        for (int i = 0; i < 400 && heatMap.getHighlightPosition() < 0; i++) {
            HomeScreen.idle();
        }
        assertTrue(home.gameFacade.session.engineSession.analysing.get());
        // the stand-in engine's best move on the empty 19x19 board is D16, the point (3, 3)
        assertEquals(3 * 19 + 3, heatMap.getHighlightPosition());
        assertTrue(home.segmentOfVariation.variationTree.size() > 1);
    }
}
