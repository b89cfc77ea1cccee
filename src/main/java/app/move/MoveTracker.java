package app.move;

import app.game.MoveRecorder;
import app.ui2.MovementApplier;
import go.board.ui.BoardController;
import go.engine.Candidate;

import java.util.ArrayList;

/**
 * The live view's record of the stones on the followed board (LiveGamePresenter.moveTracker):
 * app.game.MoveRecorder under the names LiveGamePresenter uses. candidates is the recorder's
 * previousStones, controller its board and initial its active flag; the methods run
 * MoveRecorder's over them, and candidates is refilled in place as they do.
 */
public final class MoveTracker {
    public ArrayList<Candidate> candidates;
    public BoardController controller;
    public boolean initial;

    private MoveRecorder recorder() {
        MoveRecorder recorder = new MoveRecorder();
        recorder.previousStones = this.candidates;
        recorder.board = this.controller;
        recorder.active = this.initial;
        return recorder;
    }

    /** Places these stones on the controller's board and refills candidates from its chains (refreshChains). */
    public final void setInitial(ArrayList<Candidate> stones) {
        recorder().refreshChains(stones);
    }

    /** MoveRecorder.recordPlacement over this tracker. */
    public static final void addDuplicatedStones(Candidate playedStone, ArrayList firstStones, ArrayList secondStones, MoveTracker tracker, MovementApplier applier, String tag) {
        MoveRecorder.recordPlacement(playedStone, firstStones, secondStones, tracker.recorder(), applier, tag);
    }

    /** MoveRecorder.recordDeletion over this tracker. */
    public static final void removeDuplicatedEmpties(ArrayList currentStones, ArrayList previousStones, MoveTracker tracker, MovementApplier applier, String tag) {
        MoveRecorder.recordDeletion(currentStones, previousStones, tracker.recorder(), applier, tag);
    }
}
