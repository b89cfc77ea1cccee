package marks;

import java.io.Serializable;

// A mark of an SGF node on a point: 1 circle (CR), 2 cross (MA), 3 square (SQ), 4 triangle (TR),
// 5 dead (AL), 6 alive (AV); a label (LB) has type 0 and its text
public final class BoardMark implements Serializable {
    public static final int LABEL = 0;
    public static final int CIRCLE = 1;
    public static final int CROSS = 2;
    public static final int SQUARE = 3;
    public static final int TRIANGLE = 4;
    public static final int DEAD = 5;
    public static final int ALIVE = 6;

    public final int type;
    public final String label;

    public BoardMark(int type) {
        this.type = type;
        this.label = null;
    }

    public BoardMark(String label) {
        this.type = LABEL;
        this.label = label;
    }
}
