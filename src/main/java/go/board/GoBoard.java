/*
 * Builds a colour grid from a Board position and walks its empty regions. The Board constructor
 * fills the payload grid with 'B', 'W' and 'E' and keeps a separate row-by-row copy in message.
 * The BoardSource constructors instead keep the source's payload and a string message, and only
 * toString reads those. The flood methods read neighbours in the payload grid and mark visited
 * empty points there as 'e', so a region is walked at most once per instance. The fill methods
 * write region marks only into the copy. Both families cast to BoardCells, so they need an
 * instance built from a Board.
 */
package go.board;

import go.engine.Board;
import go.engine.BoardPoint;
import go.engine.Chain;

import source.BoardSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GoBoard {

    public final int size;

    public final Object payload;    // BoardCells 或字符串

    public final Object message;    // BoardCells 副本或字符串

    /**
     * 0 means payload and message are BoardCells grids and the flood and fill methods may run; 1
     * means toString casts both to String.
     */
    public final int kind;   // 0: Board 构造出的快照； 1: 由 BoardSource 和消息构造

    // 传入 Board 做快照
    public GoBoard(@NotNull Board board) {
        this.kind = 0;
        this.size = board.boardSize;

        BoardCells temp = new BoardCells();
        temp.width = size;
        temp.height = size;
        // Every point starts as 'E', so a live chain whose colour is neither 1 nor -1 still leaves
        // a defined value behind.
        temp.cells = new char[size][size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) temp.cells[y][x] = 'E';
        }
        BoardCells snapshot = temp;

        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // 1) 取出 (x, y) 处的链
                Chain chain = board.getChainAt(new BoardPoint(x, y));
                // 2) 按链的颜色填入

                if (chain != null && chain.alive) {
                    // Colour 1 becomes 'B' and -1 becomes 'W'. A missing or dead chain yields 'E',
                    // so stones of dead chains read as empty in the grid.
                    if (chain.color == 1) snapshot.cells[y][x] = 'B';
                    else if  (chain.color == -1) snapshot.cells[y][x] = 'W';
                } else snapshot.cells[y][x] = 'E';
            }
        }

        this.payload = snapshot;

        // 3) 复制一份快照，供填充标记使用
        BoardCells source = (BoardCells) this.payload;
        BoardCells copy = new BoardCells();
        copy.width = source.width;
        copy.height = source.height;
        // Each row gets its own array and is copied separately, so marks written by the fill
        // methods never reach the grid the flood methods read, and their 'e' marks never block a
        // fill.
        copy.cells = new char[copy.width][];
        for (int i = 0; i < copy.width; i++) {
            copy.cells[i] = new char[copy.height];
        }
        for (int i = 0; i < copy.width; i++) {
            if (copy.height >= 0) {
                System.arraycopy(source.cells[i], 0, copy.cells[i], 0, copy.height);
            }
        }
        this.message = copy;
    }

    // 由 BoardSource 和格式化消息构造
    public GoBoard(BoardSource lightBoard, String msg, Object[] args) {
        this.kind = 1;
        this.size = lightBoard.size();
        this.payload = lightBoard.payload();
        // The message is formatted once here; a format string that does not match args throws
        // before the object exists.
        this.message = String.format(msg, args);
    }

    public GoBoard(BoardSource lightBoard, @Nullable String msg) {
        this.kind = 1;
        this.size = lightBoard.size();
        this.payload = lightBoard.payload();
        // msg may be null, in which case toString prints the word null after the payload.
        this.message = msg;
    }


    @NotNull
    @Override
    public String toString() {
        // For kind 1 both fields are cast to String, so the payload must be a string; a kind 0
        // instance falls back to the identity-based Object text.
        return kind == 1 ? "<" + (String) payload + ">: " + (String)message : super.toString();
    }

    // 从空点 (x, y) 在快照上做 flood fill；一旦区域挨着黑子就置 touchesBlack[0] 并停止
    public final void floodTouchesBlack(int x, int y, boolean[] touchesBlack) {
        // Out-of-range coordinates just return, which is how the four recursive calls below stop
        // at the board edge without checks of their own.
        if (x >= 0 && y >= 0) {
            int max = size - 1;
            if (x <= max && y <= max) {
                char[][] cells = ((BoardCells) this.payload).cells;
                char[] row = cells[y];
                // Stones and points already marked 'e' end the walk, which keeps the recursion
                // from bouncing between neighbours.
                if (row[x] != 'E') {
                    return;
                }
                // Each check returns as soon as one black neighbour is found, before the point is
                // marked, so that point stays 'E'. The return ends only this frame, and the
                // callers still walk their other neighbours. Example on a 3x3 grid with B at
                // (1,1), starting at (0,0): (0,0) becomes 'e', then (1,0) sees B below, sets the
                // flag and returns unmarked, and (0,1) does the same through its right neighbour.
                int left = x - 1;
                if (left >= 0 && row[left] == 'B') {
                    touchesBlack[0] = true;
                    return;
                }
                int right = x + 1;
                if (right <= max && row[right] == 'B') {
                    touchesBlack[0] = true;
                    return;
                }
                int up = y - 1;
                if (up >= 0 && cells[up][x] == 'B') {
                    touchesBlack[0] = true;
                    return;
                }
                int down = y + 1;
                if (down <= max && cells[down][x] == 'B') {
                    touchesBlack[0] = true;
                    return;
                }
                // The point is marked before recursing so that neighbours calling back here see
                // 'e' and return. On an empty board the depth can reach size*size frames.
                row[x] = 'e';   // 标记已访问
                floodTouchesBlack(left, y, touchesBlack);
                floodTouchesBlack(right, y, touchesBlack);
                floodTouchesBlack(x, up, touchesBlack);
                floodTouchesBlack(x, down, touchesBlack);
            }
        }
    }

    // 在副本上把 (x, y) 所在的空区域标成 'b'
    public final void fillBlack(int x, int y) {
        if (x >= 0 && y >= 0) {
            int max = size - 1;
            if (x <= max && y <= max) {
                // The cast requires message to be the BoardCells copy, which only the Board
                // constructor provides.
                BoardCells copy = (BoardCells) this.message;
                // Only 'E' is overwritten, so stones and earlier 'b', 'm' or 'w' marks stop the
                // spread, and a second call on the same region changes nothing.
                if (copy.cells[y][x] != 'E') {
                    return;
                }
                copy.cells[y][x] = 'b';
                fillBlack(x - 1, y);
                fillBlack(x + 1, y);
                fillBlack(x, y - 1);
                fillBlack(x, y + 1);
            }
        }
    }

    // 在副本上把 (x, y) 所在的空区域标成 'm'
    public final void fillNeutral(int x, int y) {
        if (x >= 0 && y >= 0) {
            int max = size - 1;
            if (x <= max && y <= max) {
                BoardCells copy = (BoardCells) this.message;
                if (copy.cells[y][x] != 'E') {
                    return;
                }
                // This uses the same walk as fillBlack with the mark 'm'; a region already marked
                // by another fill is left as it is.
                copy.cells[y][x] = 'm';
                fillNeutral(x - 1, y);
                fillNeutral(x + 1, y);
                fillNeutral(x, y - 1);
                fillNeutral(x, y + 1);
            }
        }
    }

    // 在副本上把 (x, y) 所在的空区域标成 'w'
    public final void fillWhite(int x, int y) {
        if (x >= 0 && y >= 0) {
            int max = size - 1;
            if (x <= max && y <= max) {
                BoardCells copy = (BoardCells) this.message;
                if (copy.cells[y][x] != 'E') {
                    return;
                }
                // This uses the same walk with the mark 'w'.
                copy.cells[y][x] = 'w';
                fillWhite(x - 1, y);
                fillWhite(x + 1, y);
                fillWhite(x, y - 1);
                fillWhite(x, y + 1);
            }
        }
    }

    // 从空点 (x, y) 在快照上做 flood fill，记录整个区域是否挨着黑子 / 白子
    public final void floodTouchesColors(int x, int y, boolean[] touchesBlack, boolean[] touchesWhite) {
        if (x >= 0 && y >= 0) {
            int max = size - 1;
            if (x <= max && y <= max) {
                char[][] cells = ((BoardCells) this.payload).cells;
                char[] row = cells[y];
                if (row[x] != 'E') {
                    return;
                }
                // Unlike the single-colour walks, no check returns here. Every neighbour is tested
                // for both colours, and the point is always marked and expanded, so the whole
                // region is visited and both flags cover its full border.
                int left = x - 1;
                if (left >= 0 && row[left] == 'B') {
                    touchesBlack[0] = true;
                }
                int right = x + 1;
                if (right <= max && row[right] == 'B') {
                    touchesBlack[0] = true;
                }
                int up = y - 1;
                if (up >= 0 && cells[up][x] == 'B') {
                    touchesBlack[0] = true;
                }
                int down = y + 1;
                if (down <= max && cells[down][x] == 'B') {
                    touchesBlack[0] = true;
                }
                if (left >= 0 && row[left] == 'W') {
                    touchesWhite[0] = true;
                }
                if (right <= max && row[right] == 'W') {
                    touchesWhite[0] = true;
                }
                if (up >= 0 && cells[up][x] == 'W') {
                    touchesWhite[0] = true;
                }
                if (down <= max && cells[down][x] == 'W') {
                    touchesWhite[0] = true;
                }
                // Both flags are only ever set to true, so callers must clear them before starting
                // a walk.
                row[x] = 'e';   // 标记已访问
                floodTouchesColors(left, y, touchesBlack, touchesWhite);
                floodTouchesColors(right, y, touchesBlack, touchesWhite);
                floodTouchesColors(x, up, touchesBlack, touchesWhite);
                floodTouchesColors(x, down, touchesBlack, touchesWhite);
            }
        }
    }

    // 从空点 (x, y) 在快照上做 flood fill；一旦区域挨着白子就置 touchesWhite[0] 并停止
    public final void floodTouchesWhite(int x, int y, boolean[] touchesWhite) {
        if (x >= 0 && y >= 0) {
            int max = size - 1;
            if (x <= max && y <= max) {
                char[][] cells = ((BoardCells) this.payload).cells;
                char[] row = cells[y];
                if (row[x] != 'E') {
                    return;
                }
                int left = x - 1;
                if (left >= 0 && row[left] == 'W') {
                    touchesWhite[0] = true;
                    return;
                }
                int right = x + 1;
                if (right <= max && row[right] == 'W') {
                    touchesWhite[0] = true;
                    return;
                }
                int up = y - 1;
                if (up >= 0 && cells[up][x] == 'W') {
                    touchesWhite[0] = true;
                    return;
                }
                int down = y + 1;
                if (down <= max && cells[down][x] == 'W') {
                    touchesWhite[0] = true;
                    return;
                }
                row[x] = 'e';   // 标记已访问
                floodTouchesWhite(left, y, touchesWhite);
                floodTouchesWhite(right, y, touchesWhite);
                floodTouchesWhite(x, up, touchesWhite);
                floodTouchesWhite(x, down, touchesWhite);
            }
        }
    }

}
