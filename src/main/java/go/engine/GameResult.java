/*
 * Final result as a code character and a score; '0', 'V' and '?' print without a score.
 */
package go.engine;

import java.io.Serializable;

public final class GameResult implements Serializable {
    public final char resultCode;
    public final float score;

    public GameResult(char c, float f) {
        this.resultCode = c;
        this.score = f;
    }

    @Override
    public final String toString() {
        char c = this.resultCode;
        if (c == '0') {
            return "0";
        }
        if (c == 'V') {
            return "Void";
        }
        if (c == '?') {
            return "?";
        }
        // Other codes print as code, plus sign and score, e.g. B+3.5; scores -1, -2 and -3 print
        // R, T and F.
        return "" + this.resultCode + "+" + (this.score > 0.0f ? String.valueOf(this.score) : this.score == -1.0f ? "R" : this.score == -2.0f ? "T" : this.score == -3.0f ? "F" : "");
    }
}
