package app.analyser;

import static org.junit.Assert.assertEquals;

import cn.garlavik.aq.core.GameConfig;
import cn.garlavik.aq.core.analyser.AnalyseMove;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Ref;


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

/**
 * Playing the AI (J6): on its turn the AI plays the engine's choice after its think time; the
 * choice among the engine's candidates follows the play style.
 */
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

    /** A 9x9 game against the stand-in engine, the AI's limits as given, where the player (Black) has just played. */
    private GameController playerHasPlayed(int playMode, int thinkTime, int firstPlayouts) throws Exception {
        StandinEngineScript.use();
        GameController controller = new GameController(null);
        controller.session.gameMode = 1;
        GameConfig.PlayModeConfig limits = controller.session.gameConfig.mPlayModeConfig;
        limits.mPlayerColor = 1;
        limits.mPlayMode = playMode;
        limits.mMaxThinkTime = thinkTime;
        limits.mMaxFirstPlayout = firstPlayouts;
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
        return controller;
    }

    /** Idles for at most the given seconds of the looper's clock while the AI has not answered. */
    private static void waitForTheAnswer(GameController controller, int seconds) throws Exception {
        for (int i = 0; i < seconds * 10 && controller.getGame().history.size() < 2; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    @Test
    public void aiAnswersThePlayersMove() throws Exception {
        GameController controller = playerHasPlayed(GameConfig.PlayModeConfig.PLAY_MODE_RANK, 1, 10000);
        waitForTheAnswer(controller, 30);
        assertEquals(2, controller.getGame().history.size());
        assertEquals(-1, controller.getGame().lastMove().candidate.color);
    }

    // With a long think time, the AI answers once its first choice has the playouts it may have.
    @Test
    public void aiAnswersOnceItsFirstChoiceReachesThePlayoutLimit() throws Exception {
        GameController controller = playerHasPlayed(GameConfig.PlayModeConfig.PLAY_MODE_CUSTOM, 600, 1);
        waitForTheAnswer(controller, 30);
        assertEquals(2, controller.getGame().history.size());
    }

    private static LeelaAnalyseMove candidate(String coordinate, float value, float areas, int playouts, float complexity) {
        LeelaAnalyseMove move = new LeelaAnalyseMove();
        move.mCoordinate = coordinate;
        move.mValue = value;
        move.mAreas = areas;
        move.mPlayouts = playouts;
        move.mComplexity = complexity;
        return move;
    }

    /** The move the AI plays, by the given game type and style, from the candidates (the best first). */
    private static String choice(int gameType, int style, List<AnalyseMove> candidates) {
        GameController controller = new GameController(null);
        SgfGame game = new SgfGame();
        game.root = new SgfNode2();
        controller.loadSgfGame(game, 0);
        controller.session.gameConfig.mPlayModeConfig.mGameType = gameType;
        controller.session.gameConfig.mPlayModeConfig.mStyle = style;
        List<AnalyseMove> chosen = new ArrayList<>();
        AnalysisController analysis = new AnalysisController(controller.session, controller.playManager, () -> Unit.INSTANCE,
                move -> { chosen.add(move); return Unit.INSTANCE; }, value -> Unit.INSTANCE, value -> Unit.INSTANCE, value -> Unit.INSTANCE);
        Ref.ObjectRef<AnalyseMove> best = new Ref.ObjectRef<>();
        best.element = candidates.get(0);
        Ref.ObjectRef<List<AnalyseMove>> moves = new Ref.ObjectRef<>();
        moves.element = candidates;
        AnalysisController.selectMove(analysis, best, moves);
        return chosen.get(0).mCoordinate;
    }

    @Test
    public void styleChoosesAmongTheCandidatesThatAreNearlyAsGood() {
        // T19 is far worse than the best: no style takes it; K10 is the centre, L9 next to it
        List<AnalyseMove> candidates = Arrays.asList(candidate("Q16", 0.55f, 2f, 100, 5f),
                candidate("T19", 0.30f, -5f, 50, 20f), candidate("K10", 0.53f, 1.8f, 60, 9f),
                candidate("A1", 0.60f, 1.7f, 50, 1f), candidate("L9", 0.53f, 1.8f, 60, 8f));
        int normal = GameConfig.GAME_TYPE_AI_VS_HUMAN;
        assertEquals("Q16", choice(normal, GameConfig.STYLE_BALANCE, candidates));
        assertEquals("K10", choice(normal, GameConfig.STYLE_COSMIC, candidates));
        assertEquals("A1", choice(normal, GameConfig.STYLE_SEWER, candidates));
        assertEquals("K10", choice(normal, GameConfig.STYLE_CHAOS, candidates));
        // sparring keeps the game close: the winrate nearest 65%
        assertEquals("A1", choice(GameConfig.GAME_TYPE_AI_VS_HUMAN_SPARRING_MODE, GameConfig.STYLE_BALANCE, candidates));
        // a move the engine is sure of is played whatever the style
        candidates.get(0).mPolicy = 0.9f;
        assertEquals("Q16", choice(normal, GameConfig.STYLE_COSMIC, candidates));
    }
}
