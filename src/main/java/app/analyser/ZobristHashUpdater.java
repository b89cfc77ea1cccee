/*
 * Keeps the Zobrist-hashed board states in the session's stoneArray in step with play, with
 * indices 0 to 7 each seeing the board through a different rotation or reflection. updateHashes
 * maps the placed point through each entry's symmetry before passing it to BoardState.update, and
 * a negative coordinate clears them all. toggleSideToMove flips the side to move in each entry.
 * clearHashes calls clear on every entry, while resetHashes only swaps in a fresh
 * ZobristHashTable; every loop and update step skips null entries.
 */
package app.analyser;

import cn.garlavik.aq.core.GameSession;
import go.engine.BoardState;
import go.engine.ZobristHashTable;

public final class ZobristHashUpdater implements HashUpdater {

    /**
     * Shared session: stoneArray supplies the hashes, and boardSize drives the mirror arithmetic.
     */
    public final GameSession state;

    public ZobristHashUpdater(GameSession state) {
        this.state = state;
    }

    @Override
    public void clearHashes() {
        for (BoardState boardState : state.stoneArray) {
            if (boardState != null) {
                boardState.clear();
            }
        }
    }

    @Override
    public void resetHashes() {
        for (BoardState boardState : state.stoneArray) {
            if (boardState != null) {
                // Only the hashTable field is replaced and the rest of each BoardState is left as
                // it was, unlike clearHashes, which calls clear().
                boardState.hashTable = new ZobristHashTable();
            }
        }
    }

    // One hash per board symmetry (rotations and reflections); stops after clearing an out-of-range one.
    @Override
    public void updateHashes(int x, int y, int turn) {
        // A negative coordinate clears every hash instead of recording a stone.
        if (x < 0 || y < 0) {
            clearHashes();
        } else {
            BoardState[] hashes = state.stoneArray;
            BoardState result = hashes[0];
            if (result != null) {
                // The unmapped point is checked against the smaller of the session and hash board
                // sizes; on a miss this hash is cleared and the entries after it keep their old
                // values.
                int bound = Math.min(state.boardSize, result.boardSize);
                if (x >= bound || y >= bound) {
                    result.clear();
                    return;
                } else {
                    // Identity: the point is hashed as given.
                    result.update(x, y, turn);
                }
            }
            BoardState result2 = hashes[1];
            if (result2 != null) {
                int bound = Math.min(state.boardSize, result2.boardSize);
                if (x >= bound || y >= bound) {
                    result2.clear();
                    return;
                } else {
                    // Mirror across the vertical axis: on a 19×19 board (2,5) becomes (16,5).
                    result2.update((state.boardSize - 1) - x, y, turn);
                }
            }
            BoardState result3 = hashes[2];
            if (result3 != null) {
                int bound = Math.min(state.boardSize, result3.boardSize);
                if (x >= bound || y >= bound) {
                    result3.clear();
                    return;
                } else {
                    // Mirror across the horizontal axis: (2,5) becomes (2,13).
                    result3.update(x, (state.boardSize - 1) - y, turn);
                }
            }
            BoardState result4 = hashes[3];
            if (result4 != null) {
                int bound = Math.min(state.boardSize, result4.boardSize);
                if (x >= bound || y >= bound) {
                    result4.clear();
                    return;
                } else {
                    // Transpose: (2,5) becomes (5,2).
                    result4.update(y, x, turn);
                }
            }
            BoardState result5 = hashes[4];
            if (result5 != null) {
                int bound = Math.min(state.boardSize, result5.boardSize);
                if (x >= bound || y >= bound) {
                    result5.clear();
                    return;
                } else {
                    // Mirror across the other diagonal: (2,5) becomes (13,16).
                    result5.update((state.boardSize - 1) - y, (state.boardSize - 1) - x, turn);
                }
            }
            BoardState result6 = hashes[5];
            if (result6 != null) {
                int bound = Math.min(state.boardSize, result6.boardSize);
                if (x >= bound || y >= bound) {
                    result6.clear();
                    return;
                } else {
                    // Quarter turn: (2,5) becomes (13,2).
                    result6.update((state.boardSize - 1) - y, x, turn);
                }
            }
            BoardState result7 = hashes[6];
            if (result7 != null) {
                int bound = Math.min(state.boardSize, result7.boardSize);
                if (x >= bound || y >= bound) {
                    result7.clear();
                    return;
                } else {
                    // Half turn: (2,5) becomes (16,13).
                    result7.update((state.boardSize - 1) - x, (state.boardSize - 1) - y, turn);
                }
            }
            BoardState result8 = hashes[7];
            if (result8 != null) {
                int bound = Math.min(state.boardSize, result8.boardSize);
                if (x >= bound || y >= bound) {
                    result8.clear();
                } else {
                    // Quarter turn the other way: (2,5) becomes (5,16); as the last entry it needs
                    // no return after clearing.
                    result8.update(y, (state.boardSize - 1) - x, turn);
                }
            }
        }
    }

    // A pass changes only the side to move, in every symmetry's hash.
    @Override
    public void toggleSideToMove() {
        for (BoardState hash : state.stoneArray) {
            if (hash != null) {
                hash.toggleSideToMove();
            }
        }
    }

    /** The game session this manager works on (the controller reads it as session). */
    public final GameSession getSession() {
        return state;
    }
}
