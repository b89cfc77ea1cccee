/*
 * Carries one board operation to a MovementApplier: TYPE_SET_STONES uses playStones and
 * TYPE_DELETE_STONES uses deleteStones, as the MoveRecorder methods fill them; all lists start
 * empty.
 */
package app.game;

import go.engine.Candidate;

import java.util.ArrayList;

// 操作棋盘对象
public final class Movement {
    public static final int TYPE_SET_STONES = 0;
    public static final int TYPE_DELETE_STONES = 2;

    public int type;
    public boolean isFirstPlay;
    public Candidate highlightStone;
    public final ArrayList<Candidate> playStones = new ArrayList<>();
    public final ArrayList<Candidate> placeStones = new ArrayList<>();
    public final ArrayList<Candidate> deleteStones = new ArrayList<>();

    @Override
    public final String toString() {
        int type = this.type;
        boolean isFirstPlay = this.isFirstPlay;
        ArrayList playStones = this.playStones;
        int placeCount = this.placeStones.size();
        Candidate highlightStone = this.highlightStone;
        int deleteCount = this.deleteStones.size();
        // playStones prints in full, but placeStones and deleteStones print only as counts, and
        // duration is always printed as 0.
        return "Movement(type=" + type + ", isFirstPlay=" + isFirstPlay + ", playStones=" + playStones + ", placeStones=" + placeCount
                + ", highlightStone=" + highlightStone + ", deleteStones=" + deleteCount + ", duration=0)";
    }
}
