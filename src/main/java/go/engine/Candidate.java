/*
 * Mutable record of one stone whose identity is its colour and point only. equals and hashCode
 * ignore the move and display numbers, the last-move flag and branchIndex, so two records of the
 * same stone at different moves compare equal. clone copies the point too, so moving one copy's
 * point leaves the other's alone.
 */
package go.engine;

import java.io.Serializable;
import java.util.Objects;

// A stone on the board: its colour (1 black, -1 white), point and the numbers shown on it
public final class Candidate implements Cloneable, Serializable {
    public byte color;
    public BoardPoint point;
    public int moveNumber;
    public int displayNumber;
    public boolean isLast;

    @Override
    public final Candidate clone() {
        try {
            Candidate candidate = (Candidate) super.clone();
            if (this.point != null) {
                candidate.point = this.point.copy();
            }
            return candidate;
        } catch (CloneNotSupportedException e) {
            // Can't happen, because the class implements Cloneable and super.clone won't throw.
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Candidate.class != obj.getClass()) {
            return false;
        }
        Candidate candidate = (Candidate) obj;
        return this.color == candidate.color && Objects.equals(this.point, candidate.point);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.color, this.point);
    }

    @Override
    public final String toString() {
        return "Candidate{color=" + ((int) this.color) + ", point=" + this.point + '}';
    }

    /** 所在分支：主线为0 */
    public int branchIndex;

    public final boolean isBlack() {
        return this.color == 1;
    }
}
