/*
 * Coroutine body that starts a new empty game whose board size is the messageId value. It notifies
 * the facade first, then builds an SgfGame from resource-string player names, the session's komi
 * and handicap stones and the facade's rule. The game gets an empty root node and is loaded at
 * index 0. Afterwards the board panel, the state listener and the timer listener each receive
 * onNewGame with the same size; any of them that is null is skipped.
 */
package cn.garlavik.aq.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.listener.RefreshListener;
import app.listener.InfoPanel;
import app.listener.ProgressListener;

import sgf.SgfGame;
import sgf.SgfNode2;

import app.util3.ColorNames;

@DebugMetadata(c = "cn.garlavik.aq.core.GameFacade$4$1", f = "GameFacade.kt", l = {}, m = "invokeSuspend")
public final class GameFacadeShowDialogAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GameController facade;
    public final int messageId;

    public GameFacadeShowDialogAction(GameController gameFacade, int i, Continuation<? super GameFacadeShowDialogAction> continuation) {
        super(2, (Continuation) continuation);
        this.facade = gameFacade;
        this.messageId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GameFacadeShowDialogAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GameFacadeShowDialogAction(this.facade, this.messageId, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GameController gameFacade = this.facade;
        gameFacade.notifyLoaded();
        SgfGame sgfGame = new SgfGame();
        sgfGame.setBlackPlayer(ColorNames.getString(2131886193));
        sgfGame.setWhitePlayer(ColorNames.getString(2131887157));
        int i = this.messageId;
        // messageId is used as the board size here, for example 19 for a 19×19 board.
        sgfGame.setBoardSize(i);
        GameSession gameSession = gameFacade.gameState;
        sgfGame.setKomi(gameSession.komi);
        int i2 = gameSession.handicapStones;
        // The HA property is added even when handicapStones is 0, as the string "0".
        sgfGame.addValue("HA", String.valueOf(i2));
        sgfGame.setRules(gameFacade.getRule());
        // An empty root node means the game holds no moves when it is loaded.
        sgfGame.root = new SgfNode2();
        // All properties are set before loading, so the loaded game already carries size, komi,
        // handicap and rule.
        gameFacade.loadSgfGame(sgfGame, 0);
        InfoPanel infoPanel = gameSession.moveListener;
        if (infoPanel != null) {
            // Listeners are told only after loading, so they observe the new game.
            infoPanel.onNewGame(i);
        }
        ProgressListener stateListener = gameSession.stateListener;
        if (stateListener != null) {
            stateListener.onNewGame(i);
        }
        RefreshListener configStore = gameSession.timerListener;
        if (configStore != null) {
            configStore.onNewGame(i);
        }
        return Unit.INSTANCE;
    }
}
