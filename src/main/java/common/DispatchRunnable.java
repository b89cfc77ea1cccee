package common;

import app.board.GameInfoView;

import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.view.WinrateBar;

import kotlin.jvm.internal.Intrinsics;

import sgf.SgfGame;
import sgf.SgfNode;
import sgf.SgfNode2;

/**
 * Runs on the UI thread what a screen module posts, chosen by kind: 1 shows the winrate stored on
 * the current node in the duel screen's info bar (app.board.GameInfoView), or clears the bar when
 * the node has none.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DispatchRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                GameInfoView infoView = (GameInfoView) target;
                SgfNode2 node = (SgfNode2) argument;
                GameController gameController = infoView.state;
                SgfGame sgfGame = gameController.gameState.boardView;
                WinrateBar winrateBar = infoView.winrateBar;
                if (winrateBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("winrateBar");
                    throw null;
                }
                if (sgfGame == null || node == null) {
                    return;
                }
                SgfNode shown = node.isRoot() ? sgfGame : node;
                if (shown.getScore() >= 0.0f) {
                    // the node's winrate is its mover's: a White move's (Black to play) is White's
                    winrateBar.updateWinrate(sgfGame, node, gameController.getGame().getPlayerSide() == 1);
                } else {
                    winrateBar.reset();
                }
                return;
            }
            default:
                return;
        }
    }
}
