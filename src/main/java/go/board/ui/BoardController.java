package go.board.ui;

import sgf.SgfGame;

/**
 * The live view's board controller (LiveGamePresenter's gameController and its MoveTracker's):
 * a GameController over a game that LiveGamePresenter builds under SgfGame.rootNode, with the tree
 * under the name sgfGame and reset for refreshBoard.
 */
public final class BoardController extends board.BoardController {

    /** The tree the controller shows: GameController.tree, set with it. */
    public SgfGame sgfGame;

    /** The same tree, as the photo count's rule group names it. */
    public SgfGame game;

    public BoardController(SgfGame sgfGame) {
        super(sgfGame.takeRootNode());
        this.sgfGame = sgfGame;
        this.game = sgfGame;
    }

    @Override
    public void attachTree(SgfGame tree) {
        super.attachTree(tree.takeRootNode());
        this.sgfGame = tree;
        this.game = tree;
    }

    /** Clears the board back to the tree's setup stones (refreshBoard). */
    public final void reset() {
        refreshBoard();
    }
}
