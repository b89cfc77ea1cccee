/*
 * Coroutine body behind CynoNexActivity.startGame that prepares a game and then hands it to the UI
 * thread. It loads the SGF passed as intent data, or builds an empty game from CynoNexConfig when
 * there is none or it can't be parsed. It names the players after the configured engines and picks
 * a start move index. It then gives the game controller a BoardState, copies weight files listed
 * in KataWeightFiles from raw resources, and finally posts the game and index to the UI thread.
 */
package app.cynonex;

import android.content.Intent;
import android.net.Uri;

import renbemex.callbacks.MainThreadTask;
import app.io.FileUtils;
import app.main.KataWeightFiles;
import sgf.SgfFiles;
import sgf.SgfGame;
import sgf.SgfNode2;
import app.ui.ShowResultRunnable;
import app.util2.GameStateBuilder;
import app.util2.CacheStore;

import cn.garlavik.aq.R;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.module.common.Engine;
import cn.garlavik.aq.module.cynonex.CynoNexActivity;
import cn.garlavik.aq.module.cynonex.CynoNexConfig;

import go.engine.BoardState;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Map;
import java.util.regex.Pattern;

import kata.remote.ActionRunnable;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda with no suspension points: invokeSuspend runs straight through and returns Unit,
 * so all the start-up work happens in one call.
 */
@DebugMetadata(c = "cn.garlavik.aq.module.cynonex.CynoNexActivity$startGame$2", f = "CynoNexActivity.kt", l = {}, m = "invokeSuspend")
public final class StartGameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CynoNexActivity activity;

    public StartGameCoroutine(CynoNexActivity cynoNexActivity, Continuation<? super StartGameCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = cynoNexActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Called by the coroutine machinery with a scope and a continuation; it builds a fresh
        // instance through create and runs it with Unit as the resumed value.
        return ((StartGameCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance, bound to the same activity.
        return (Continuation<Unit>) (Continuation) new StartGameCoroutine(this.activity, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any work starts.
        ResultKt.throwOnFailure(obj);
        CynoNexActivity cynoNexActivity = this.activity;
        // This task is posted to the UI thread first, before loading begins.
        cynoNexActivity.runOnUiThread(new ActionRunnable(2, cynoNexActivity));
        long currentTimeMillis = System.currentTimeMillis();
        Intent intent = cynoNexActivity.getIntent();
        Uri data;
        String str;
        if (intent != null && (data = intent.getData()) != null) {
            // The intent's URI is copied into a cache file and its path is kept; with no intent or
            // no data, the path stays null and the code ends in the new-game fallback.
            str = CacheStore.copyUriToCache(cynoNexActivity, data);
        } else {
            str = null;
        }
        Pair<SgfGame, Integer> pair;
        loadGame:
        {
            if (FileUtils.fileExists(str)) {
                SgfGame sgfGame;
                if (str != null && str.length() != 0) {
                    try {
                        // The encoding is detected from the file first, so the parser reads the
                        // text with it.
                        String detectEncoding = FileUtils.detectEncoding(new File(str));
                        FileInputStream fileInputStream = new FileInputStream(str);
                        sgfGame = SgfFiles.parseStream(new BufferedInputStream(fileInputStream), detectEncoding);
                    } catch (Exception e) {
                        e.printStackTrace();
                        cynoNexActivity.runOnUiThread(new ShowResultRunnable(1, cynoNexActivity, str));
                        sgfGame = null;
                    }
                } else {
                    sgfGame = null;
                }
                if (sgfGame != null) {
                    CynoNexConfig cynoNexConfig = cynoNexActivity.cynoNexConfig;
                    if (cynoNexConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                        throw null;
                    }
                    Engine blackEngine = cynoNexConfig.getBlackEngine();
                    String string;
                    // A missing engine, or an engine without a name, falls back to a string
                    // resource for that side.
                    if (blackEngine == null || (string = blackEngine.getName()) == null) {
                        string = cynoNexActivity.getString(R.string.ai);
                    }
                    sgfGame.setBlackPlayer(string);
                    CynoNexConfig cynoNexConfig2 = cynoNexActivity.cynoNexConfig;
                    if (cynoNexConfig2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                        throw null;
                    }
                    Engine whiteEngine = cynoNexConfig2.getWhiteEngine();
                    String string2;
                    if (whiteEngine == null || (string2 = whiteEngine.getName()) == null) {
                        string2 = cynoNexActivity.getString(R.string.u_e);
                    }
                    sgfGame.setWhitePlayer(string2);
                    CynoNexConfig cynoNexConfig3 = cynoNexActivity.cynoNexConfig;
                    if (cynoNexConfig3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                        throw null;
                    }
                    // Board size and handicap are not set for a loaded file, unlike the fresh game
                    // below; only players, komi and rules come from the config.
                    sgfGame.setKomi(cynoNexConfig3.getKomi());
                    CynoNexConfig cynoNexConfig4 = cynoNexActivity.cynoNexConfig;
                    if (cynoNexConfig4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                        throw null;
                    }
                    sgfGame.setRules(cynoNexConfig4.getRule());
                    int intExtra = cynoNexActivity.getIntent().getIntExtra("KEY_SEEK_INDEX", 0);
                    // A negative KEY_SEEK_INDEX extra means the last mainline position: with 120
                    // mainline nodes it becomes 119. A missing extra gives 0, and non-negative
                    // values pass through unchecked.
                    Integer moveIndex = intExtra < 0 ? sgfGame.mainlineNodes - 1 : intExtra;
                    pair = new Pair<>(sgfGame, moveIndex);
                    // Leaving the labeled block skips the new-game fallback.
                    break loadGame;
                }
            }
            // Reached when there is no path, the file doesn't exist, or parsing gave null; the
            // fresh game takes board size, komi, handicap and rules from the config.
            SgfGame sgfGame = new SgfGame();
            CynoNexConfig cynoNexConfig = cynoNexActivity.cynoNexConfig;
            if (cynoNexConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                throw null;
            }
            Engine blackEngine = cynoNexConfig.getBlackEngine();
            String string;
            if (blackEngine == null || (string = blackEngine.getName()) == null) {
                string = cynoNexActivity.getString(R.string.ai);
            }
            sgfGame.setBlackPlayer(string);
            CynoNexConfig cynoNexConfig2 = cynoNexActivity.cynoNexConfig;
            if (cynoNexConfig2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                throw null;
            }
            Engine whiteEngine = cynoNexConfig2.getWhiteEngine();
            String string2;
            if (whiteEngine == null || (string2 = whiteEngine.getName()) == null) {
                string2 = cynoNexActivity.getString(R.string.u_e);
            }
            sgfGame.setWhitePlayer(string2);
            CynoNexConfig cynoNexConfig3 = cynoNexActivity.cynoNexConfig;
            if (cynoNexConfig3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                throw null;
            }
            sgfGame.setBoardSize(cynoNexConfig3.getBoardSize());
            CynoNexConfig cynoNexConfig4 = cynoNexActivity.cynoNexConfig;
            if (cynoNexConfig4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                throw null;
            }
            sgfGame.setKomi(cynoNexConfig4.getKomi());
            CynoNexConfig cynoNexConfig5 = cynoNexActivity.cynoNexConfig;
            if (cynoNexConfig5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                throw null;
            }
            // Handicap is stored as the text of the HA property, so 2 becomes "2".
            sgfGame.putProperty("HA", String.valueOf(cynoNexConfig5.getHandicap()));
            CynoNexConfig cynoNexConfig6 = cynoNexActivity.cynoNexConfig;
            if (cynoNexConfig6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                throw null;
            }
            sgfGame.setRules(cynoNexConfig6.getRule());
            // A new empty root node is installed, and play starts at index 0.
            sgfGame.root = new SgfNode2();
            Integer moveIndex = 0;
            pair = new Pair<>(sgfGame, moveIndex);
        }
        // The elapsed milliseconds of the load step are built into a message that is only passed
        // to a non-null check.
        Intrinsics.checkNotNullParameter("\u52a0\u8f7d\u68cb\u8c31:" + (System.currentTimeMillis() - currentTimeMillis), "msg");
        long currentTimeMillis2 = System.currentTimeMillis();
        BoardState boardState = GameStateBuilder.getConfig(cynoNexActivity);
        GameController gameController = cynoNexActivity.gameFacade;
        if (gameController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameFacade");
            throw null;
        }
        // The BoardState built for this activity is handed to the controller before the weights
        // are prepared and before the UI receives the game.
        gameController.setBoardStates(boardState);
        Intrinsics.checkNotNullParameter("\u52a0\u8f7d\u54c8\u5e0c\u8868:" + (System.currentTimeMillis() - currentTimeMillis2), "msg");
        long currentTimeMillis3 = System.currentTimeMillis();
        // Copy every weight file that is missing or has the wrong size from its raw resource
        for (Map.Entry<String, Integer> entry : ((Map<String, Integer>) KataWeightFiles.weightResIds).entrySet()) {
            String key = entry.getKey();
            File file = new File(key);
            Long l9 = (Long) KataWeightFiles.weightSizes.get(entry.getKey());
            // A file with no recorded size is expected to be 0 bytes, so it is copied again unless
            // it exists as an empty file; an existing 5-byte file with no entry is recopied.
            long expectedSize = l9 != null ? l9.longValue() : 0L;
            if (file.exists() && file.isFile() && file.length() == expectedSize) {
                continue;
            }
            Pattern pattern = FileUtils.illegalFilenamePattern;
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            // The raw resource id from the map is copied to the absolute path given by the map
            // key.
            FileUtils.copyRawResource(cynoNexActivity, entry.getValue().intValue(), absolutePath);
        }
        Intrinsics.checkNotNullParameter("\u521d\u59cb\u5316\u6743\u91cd:" + (System.currentTimeMillis() - currentTimeMillis3), "msg");
        // The loaded or new game and its start index go to the UI thread together as one Pair.
        cynoNexActivity.runOnUiThread(new MainThreadTask(cynoNexActivity, pair, 1));
        return Unit.INSTANCE;
    }
}
