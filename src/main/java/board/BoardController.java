package board;

import go.board.ui.GameController;
import sgf.SgfGame;

/**
 * The live view's board controller under the name MovementApplier imports: a
 * go.board.ui.GameController; go.board.ui.BoardController (LiveGamePresenter's name) is this class.
 */
public class BoardController extends GameController {

    public BoardController(SgfGame sgfGame) {
        super(sgfGame);
    }
}
