package listener;

/** app.listener.TimeDisplay under the name the duel screen's info bar (app.board.GameInfoView) implements. */
public interface TimeDisplay extends app.listener.TimeDisplay {
}
