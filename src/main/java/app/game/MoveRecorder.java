/*
 * Turns lists of black and white stones into board updates: recordPlacement orders them into an
 * alternating sequence and places them, and recordDeletion applies the stones that subtract
 * returns as captures. Both then rebuild previousStones from the board's chains and pass a tagged
 * Movement to the MovementApplier.
 */
package app.game;

import app.imageutil.BoardCoords;
import app.ui2.MovementApplier;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import go.board.ui.GameController;
import go.engine.Board;
import go.engine.Candidate;
import go.engine.Chain;
import go.engine.KoState;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

// 棋子落盘与提子的记录器，同步维护棋盘上现有的棋子列表
public final class MoveRecorder {
    /**
     * Cleared and refilled in place after each placement or deletion, so anyone holding this
     * reference sees the new contents.
     */
    public ArrayList<Candidate> previousStones;
    public GameController board;
    public boolean active;

    /**
     * 落子并刷新棋链
    */
    public final void refreshChains(ArrayList<Candidate> placedStones) {
        // Stones go down one at a time in list order, so the caller's ordering decides which
        // colour moves first and which stone is last.
        Iterator it = placedStones.iterator();
        while (it.hasNext()) {
            Candidate p = (Candidate) it.next();
            this.board.placeStone(p.point, p.isBlack());
        }

        // Rebuilt from the board's chains rather than from placedStones, so it reflects whatever
        // the board holds after placing.
        this.previousStones.clear();
        Iterable chains = this.board.board.chains;
        Intrinsics.checkNotNullExpressionValue(chains, "getChains(...)");
        Iterator execIt = chains.iterator();
        while (execIt.hasNext()) {
            this.previousStones.addAll(((Chain) execIt.next()).stones);
        }
    }

    /**
     * 棋子落盘动作记录
     *
     * @param playedStone    着点
     * @param blackStones    黑方步骤
     * @param whiteStones    白方步骤
     * @param recorder       记录器
     * @param stepAction     动作处理器
     * @param tag            新步骤标签
     */
    public static final void recordPlacement(Candidate playedStone, ArrayList blackStones, ArrayList whiteStones, MoveRecorder recorder, MovementApplier stepAction, String tag) {
        // The played stone is taken out of its colour list (colour -1 means the black list) so it
        // is placed once and always last; the caller's list is changed by this.
        if (playedStone != null) {
            if (-1 == playedStone.color) {
                blackStones.remove(playedStone);
            } else {
                whiteStones.remove(playedStone);
            }
        }

        int whiteSize = whiteStones.size();
        int blackSize = blackStones.size();
        int minSize = Math.min(blackSize, whiteSize);
        // With equal sizes this is the white list, whose tail past minSize is empty, so nothing
        // extra is appended.
        ArrayList longerArr = blackSize > whiteSize ? blackStones : whiteStones;
        ArrayList sortedStones = new ArrayList();
        // The last move's colour decides which colour leads each pair; when lastMove returns null,
        // handicap != 0 gives 1, and otherwise blackFirst gives -1, else 1.
        byte nextColor = 1;
        Board currentBoard = recorder.board.board;
        KoState koState = currentBoard.lastMove();
        if (koState == null) {
            if (currentBoard.handicap != 0) {
                nextColor = 1;
            } else {
                nextColor = currentBoard.blackFirst ? (byte) -1 : (byte) 1;
            }
        } else {
            nextColor = koState.candidate.color;
        }

        // An invertSign(nextColor) of -1 puts black first in each pair, otherwise white. Example:
        // black [b0,b1,b2], white [w0], black first and played stone p give b0, w0, then the tail
        // b1, b2, then p.
        if (BoardCoords.invertSign(nextColor) == -1) {
            for (int idx = 0; idx < minSize; idx++) {
                sortedStones.add(blackStones.get(idx));
                sortedStones.add(whiteStones.get(idx));
            }
        } else {
            for (int idx = 0; idx < minSize; idx++) {
                sortedStones.add(whiteStones.get(idx));
                sortedStones.add(blackStones.get(idx));
            }
        }

        // get the remaining stones after sorting the ordered array
        Collection remaining = (Collection) CollectionsKt.slice(longerArr, RangesKt.until(minSize, longerArr.size()));
        sortedStones.addAll(remaining);

        if (playedStone != null) {
            sortedStones.add(playedStone);
        }

        recorder.refreshChains(sortedStones);

        Movement moveData = new Movement();
        moveData.type = Movement.TYPE_SET_STONES;
        moveData.isFirstPlay = false;
        moveData.playStones.addAll(sortedStones);
        stepAction.apply(moveData, tag);
    }

    /**
     * 棋子清除动作记录
     *
     * @param currentStones     当前棋子
     * @param previousStones    之前的棋子
     * @param recorder          记录器
     * @param stepAction        步骤动作
     * @param tag               新步骤标签
     */
    public static final void recordDeletion(ArrayList currentStones, ArrayList previousStones, MoveRecorder recorder, MovementApplier stepAction, String tag) {
        // The result of subtract is treated as the removed stones: their positions go to
        // applyCaptures and they become deleteStones. The previousStones parameter is a separate
        // list from recorder.previousStones.
        ArrayList removedStones = new ArrayList(CollectionsKt.minus(previousStones, currentStones));
        ArrayList deletedPositions = new ArrayList(CollectionsKt.collectionSizeOrDefault(removedStones, 10));
        Iterator removeIt = removedStones.iterator();
        while (removeIt.hasNext()) {
            Candidate opponent = (Candidate) removeIt.next();
            deletedPositions.add(opponent.point);
        }

        GameController controller = recorder.board;
        controller.applyCaptures(deletedPositions);

        // Same rebuild as in refreshChains; the two copies must stay in step.
        recorder.previousStones.clear();
        Iterable chains = controller.board.chains;
        Intrinsics.checkNotNullExpressionValue(chains, "getChains(...)");
        Iterator iterator = chains.iterator();
        while (iterator.hasNext()) {
            Collection stones = ((Chain) iterator.next()).stones;
            recorder.previousStones.addAll(stones);
        }

        Movement deleteMoveData = new Movement();
        deleteMoveData.type = Movement.TYPE_DELETE_STONES;
        deleteMoveData.deleteStones.addAll(removedStones);
        stepAction.apply(deleteMoveData, tag);
    }
}
