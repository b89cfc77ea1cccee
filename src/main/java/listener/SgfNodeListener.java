package listener;

/** app.listener.SgfNodeListener under the name the duel screen's info bar (app.board.GameInfoView) implements. */
public interface SgfNodeListener extends app.listener.SgfNodeListener {
}
