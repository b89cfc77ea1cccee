package app.move;

import app.game.Movement;
import go.engine.Candidate;

import java.util.ArrayList;

/**
 * One board operation as LiveGamePresenter fills it on the first update of a live game: the
 * app.game.Movement that MoveRecorder fills, under other names (type 0 with reset and all: a new
 * game with these stones; type 1 with changed and selected: these setup stones, then selected as
 * the last move). toMovement gives the app.game.Movement that MovementApplier applies.
 */
public final class MoveResult {
    public int type;
    public boolean reset;
    public Candidate selected;
    public final ArrayList<Candidate> all = new ArrayList<>();
    public final ArrayList<Candidate> changed = new ArrayList<>();

    public final Movement toMovement() {
        Movement movement = new Movement();
        movement.type = this.type;
        movement.isFirstPlay = this.reset;
        movement.highlightStone = this.selected;
        movement.playStones.addAll(this.all);
        movement.placeStones.addAll(this.changed);
        return movement;
    }
}
