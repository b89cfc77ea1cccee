/*
 * Board control contract: start, stop, undo, pass, enable, clear, and per-point checks for
 * legality, playability, suicide and capture.
 */
package app.analyser;

import go.engine.BoardPoint;

public interface BoardController {

    void onStart();

    void onStop();

    boolean isLegal(BoardPoint boardPoint);

    void undo();

    void pass();

    boolean canPlay(BoardPoint boardPoint);

    boolean isSuicide(BoardPoint boardPoint);

    void setEnabled(boolean enabled);

    boolean isCapture(BoardPoint boardPoint);

    void clearBoard();
}
