package listener;

/** app.listener.BoardListener under the name the duel screen's info bar (app.board.GameInfoView) implements. */
public interface BoardListener extends app.listener.BoardListener {
}
