package app.analyser;

import static org.junit.Assert.assertEquals;


import analyser.engine.AnalyseThread;

import app.engine.kata.KataEngineClient;

import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.engine.kata.local.LocalKataConfig;

import go.engine.BoardPoint;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import sgf.SgfGame;
import sgf.SgfNode2;

import standin.StandinEngineScript;

/** Playing the AI (J6): on its turn the AI plays the engine's choice after its think time. */
@RunWith(RobolectricTestRunner.class)
public class AiMoveTest {
    AnalyseThread thread;

    @After
    public void stop() {
        if (thread != null) {
            thread.stopEngines();
        }
        System.clearProperty("gtp.engine");
    }

    @Test
    public void aiAnswersThePlayersMove() throws Exception {
        StandinEngineScript.use();
        GameController controller = new GameController(null);
        controller.session.gameMode = 1;
        controller.session.gameConfig.mPlayModeConfig.mPlayerColor = 1;
        controller.session.gameConfig.mPlayModeConfig.mMaxThinkTime = 1;
        SgfGame game = new SgfGame();
        game.setBoardSize(9);
        game.setKomi(7.5f);
        game.root = new SgfNode2();
        controller.loadSgfGame(game, 0);

        LocalKataConfig config = new LocalKataConfig();
        config.mWeight = File.createTempFile("kata", ".bin.gz").getPath();
        KataEngineClient client = new KataEngineClient(RuntimeEnvironment.getApplication(), config, "", null);
        client.nativeLibraryDir = new File("target").getAbsolutePath();
        thread = new AnalyseThread();
        thread.primaryEngine = client;
        client.cache = thread.cache;
        controller.setEngine(thread, () -> Unit.INSTANCE);

        controller.onIntersectionClick(new BoardPoint(4, 4));
        for (int i = 0; i < 300 && controller.getGame().history.size() < 2; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(2, controller.getGame().history.size());
        assertEquals(-1, controller.getGame().lastMove().candidate.color);
    }
}
