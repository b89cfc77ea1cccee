package go.engine;

import android.graphics.Point;

import java.io.Serializable;

// A point of the board; a pass is (-1, -1) and a resignation (-3, -3)
public final class BoardPoint extends Point implements Serializable {

    public BoardPoint(int x, int y) {
        super(x, y);
    }

    public final BoardPoint copy() {
        return new BoardPoint(this.x, this.y);
    }
}
