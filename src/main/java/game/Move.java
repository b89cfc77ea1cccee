package game;

import go.engine.Candidate;

/** A move as the board panel shows it: the stone it put down. */
public final class Move {
    public final Candidate stone;

    public Move(Candidate stone) {
        this.stone = stone;
    }
}
