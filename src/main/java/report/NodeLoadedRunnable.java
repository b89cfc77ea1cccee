/*
 * Updates the review report's winrate bar for a loaded node, and returns early when the controller
 * holds no game or the bar is not set. For the root, the winrate is read from the game instead of
 * the node.
 */
package report;

import app.analysis.ui.InfoPanelPresenter;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.view.WinrateBar;
import sgf.SgfGame;
import sgf.SgfNode2;

/**
 * 复盘报告信息栏载入节点（kind 1）：有胜率的节点更新胜率条，否则胜率条复位
 */
public final class NodeLoadedRunnable implements Runnable {
    public final InfoPanelPresenter presenter;
    public final int kind;
    public final SgfNode2 node;

    public NodeLoadedRunnable(InfoPanelPresenter presenter, int kind, SgfNode2 node) {
        this.presenter = presenter;
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final void run() {
        GameController gameController = presenter.state;
        SgfGame sgfGame = gameController.gameState.boardView;
        WinrateBar winrateBar = presenter.winrateBar;
        if (sgfGame == null || winrateBar == null) {
            return;
        }
        if ((node.isRoot() ? sgfGame : node).getWinrate() >= 0.0f) {
            // The last argument tells the bar whether the game's player side is 1.
            winrateBar.updateWinrate(sgfGame, node, gameController.getGame().getPlayerSide() == 1);
        } else {
            winrateBar.reset();
        }
    }
}
