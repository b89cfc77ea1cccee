package live;

import go.engine.Candidate;

import java.util.ArrayList;

/**
 * An app.game.Movement as MovementApplier reads it: kind is its type, newGame its isFirstPlay,
 * lastStone its highlightStone, and setupStones, addedStones and removedStones are its
 * playStones, placeStones and deleteStones lists.
 */
public final class Movement {
    public final int kind;
    public final boolean newGame;
    public final Candidate lastStone;
    public final ArrayList<Candidate> setupStones;
    public final ArrayList<Candidate> addedStones;
    public final ArrayList<Candidate> removedStones;

    public Movement(app.game.Movement movement) {
        this.kind = movement.type;
        this.newGame = movement.isFirstPlay;
        this.lastStone = movement.highlightStone;
        this.setupStones = movement.playStones;
        this.addedStones = movement.placeStones;
        this.removedStones = movement.deleteStones;
    }
}
