package app.model;

import sgf.SgfNode2;

import java.util.Objects;

/** A move of a reviewed game that lost too much against the engine's best move (the report's mistake list). */
public final class MoveSuggestion {
    public byte color;
    public String coordinate;
    public int moveNumber;
    public SgfNode2 node;
    public float winrateLoss;
    public float areaLoss;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoveSuggestion)) {
            return false;
        }
        MoveSuggestion that = (MoveSuggestion) other;
        return color == that.color && moveNumber == that.moveNumber && Objects.equals(coordinate, that.coordinate)
            && node == that.node && winrateLoss == that.winrateLoss && areaLoss == that.areaLoss;
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, coordinate, moveNumber, node, winrateLoss, areaLoss);
    }
}
