/*
 * Removes each chain's stones from the board view on the UI thread, passing the instant flag to
 * the view, then plays a sound keyed by how many stones went. GameController.buildMove supplies
 * that flag from its first argument.
 */
package go.board.ui;

import go.engine.Chain;

import cn.garlavik.lib.go.board.BoardView;

import java.util.HashSet;
import java.util.Set;

public final class RemoveGroupsTask implements Runnable {
    public final MainThreadBoardListener outer;
    public final Set groups;
    public final boolean instant;

    public RemoveGroupsTask(MainThreadBoardListener listener, HashSet groupSet, boolean flag) {
        this.outer = listener;
        this.groups = groupSet;
        this.instant = flag;
    }

    @Override
    public void run() {
        int removedCount = 0;
        for (Object group : groups) {
            Chain chain = (Chain) group;
            BoardView boardView = outer.boardView;

            boardView.removeStones(chain.stones.iterator(), instant);
            removedCount += chain.stones.size();
        }

        if (removedCount > 0) {
            String toastText;
            // One or two stones pick the theme's secondary string, and three or more pick the
            // accent string; nothing plays when the chains hold no stones.
            if (removedCount <= 2) {
                toastText = outer.boardView.getGoTheme().colors.secondary;
            } else {
                toastText = outer.boardView.getGoTheme().colors.accent;
            }
            MainThreadBoardListener.showToast(outer, toastText);
        }
    }
}
