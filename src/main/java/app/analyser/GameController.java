/*
 * Keeps a Go game tree cursor, a rules board, a position hash, an analysis engine and a set of UI
 * listeners in step while the user moves through or edits a game record. All navigation works on
 * GameSession.commentView. A forward step replays one node with playMove or applySetupStones, and a
 * backward step undoes one node with moveBack. goToNode instead rebuilds the whole position by
 * clearing the board and replaying the path from the root. New moves and setup stones are added to
 * the tree first and then played onto the board. After each change the listeners are told in a
 * fixed order, ending with the onMoveSelected callback and onNoMove.setEnabled(false).
 */
package app.analyser;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import analyser.engine.AnalyseThread;
import app.imageutil.BoardCoords;
import app.listener.BoardListener;
import app.listener.InfoPanel;
import app.listener.ProgressListener;
import app.listener.RefreshListener;
import app.listener.ScoreListener;
import app.listener.SgfNodeListener;
import app.listener.TimeDisplay;
import app.listener.TimeListener;
import app.task.ProgressNotifier;
import app.util2.Format;
import app.util3.ColorNames;
import app.util3.Prefs;
import cn.garlavik.aq.core.GameSession;
import go.engine.BoardPoint;
import go.engine.Candidate;
import go.engine.Chain;
import go.engine.KoState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import sgf.SgfGame;
import sgf.SgfNode;
import sgf.SgfNode2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

public final class GameController {
    /**
     * Bound to the main looper; here it is only used to cancel the pending auto-play task in
     * resetNodeListeners.
     */
    public final Handler mHandler;
    /**
     * Position hash kept in step with the board. Every stone that is placed, captured, removed or
     * restored goes through updateHashes with code 1 for black and 2 for white, and a pass toggles
     * the side to move.
     */
    public final HashUpdater mBoardView;
    /**
     * Runnable tied to mHandler; resetNodeListeners removes it from the queue so no queued
     * auto-play step runs after the user changes the position.
     */
    public final ProgressNotifier mAutoPlayTask;
    /**
     * Invoked with the new current node as the last step of every navigation or edit.
     */
    public final Function1<SgfNode2, Unit> onMoveSelected;
    /**
     * Gets onStart, undo and clearBoard whenever a forced color is cleared, and setEnabled(false)
     * after every position change.
     */
    public final BoardController onNoMove;
    /**
     * Shared state read and written by every method: current node, game tree, rules board
     * (gameRecord), engine session, timers and listener fields.
     */
    public final GameSession game;

    public GameController(GameSession game, ZobristHashUpdater boardView, AnalysisController onNoMove, Function1<SgfNode2, Unit> callback) {
        this.game = game;
        this.mBoardView = boardView;
        this.onNoMove = onNoMove;
        onMoveSelected = callback;

        // Created on the main looper, so removeCallbacks works on the UI thread's message queue.
        mHandler = new Handler(Looper.getMainLooper());
        mAutoPlayTask = new ProgressNotifier(2, this);
    }

    // Removes the setup stone at the point from the AW and AB lists of the node.
    public static boolean removeStone(SgfNode node, BoardPoint point) {
        String white = node.getProperty("AW");
        String black = node.getProperty("AB");
        // The point is encoded the same way the properties store their entries, so the split lists
        // below can be matched entry by entry.
        String value = SgfNode2.pointToString(new int[]{point.x, point.y});
        boolean inWhite = white.contains(value);
        if (inWhite) {
            // Splits the comma-joined list, drops the first entry equal to the point, and joins
            // the rest back. For example, "aa,bc,dd" without "bc" becomes "aa,dd".
            ArrayList<String> values = new ArrayList<>(Arrays.asList(white.split(",")));
            values.remove(value);
            node.putProperty("AW", String.join(",", values));
        }
        boolean inBlack = black.contains(value);
        if (inBlack) {
            ArrayList<String> values = new ArrayList<>(Arrays.asList(black.split(",")));
            values.remove(value);
            node.putProperty("AB", String.join(",", values));
        }
        // True when the point was found in either list; if both lists hold it, both are edited.
        return inWhite || inBlack;
    }

    /**
     * Applies one move node to the board and hash and returns the Candidate that describes it.
     * When nHint is true the engine is not told, because the replaying callers send the whole
     * batch through showMoves afterwards; playMoveAt passes false so the engine sees the new move
     * at once. hunhe is handed to onChainChanged for each captured chain.
     */
    public final Candidate playMove(SgfNode2 node, BoardPoint point, boolean hunhe, boolean nHint) {
        Candidate candidate = new Candidate();
        // Color is 1 for black and -1 for white, the same encoding that gameRecord and
        // removeChainAt use.
        candidate.color = node.isBlack() ? (byte) 1 : (byte) -1;
        int displayNumber = node.counter;
        // The shown number prefers displayNumber when it is positive. For example, displayNumber 0
        // and moveNumber 37 gives 37, while displayNumber 5 gives 5.
        candidate.displayNumber = displayNumber <= 0 ? node.moveNumber : displayNumber;
        candidate.moveNumber = node.moveNumber;
        candidate.branchIndex = node.mainHandler;
        candidate.point = point;
        GameSession session = this.game;
        boolean isPass = node.isPass(session.boardSize);
        HashUpdater hashUpdater = this.mBoardView;
        // A pass places no stone, so it is only recorded and the hash's side to move is flipped.
        if (isPass) {
            session.gameRecord.recordMove(candidate);
            if (!nHint) {
                AnalyseThread analyseThread = session.engineSession;
                if (analyseThread != null) {
                    analyseThread.playMove(point, node.isBlack());
                }
            }
            hashUpdater.toggleSideToMove();
        } else {
            // Chains captured by this move
            HashSet<Chain> set = new HashSet<>();
            // gameRecord.playMove fills set with the chains this move captured, so they can be
            // reported and removed from the hash below.
            session.gameRecord.playMove(candidate, set);
            if (!nHint) {
                AnalyseThread analyseThread = session.engineSession;
                if (analyseThread != null) {
                    analyseThread.playMove(point, node.isBlack());
                }
            }
            InfoPanel moveListener = session.moveListener;
            if (moveListener != null) {
                moveListener.onMoveAdded(candidate);
            }
            // The placed stone is hashed before the captured stones. moveBack repeats the same
            // calls to restore the hash.
            hashUpdater.updateHashes(point.x, point.y, node.isBlack() ? 1 : 2);
            for (Chain chain : set) {
                InfoPanel chainListener = session.moveListener;
                if (chainListener != null) {
                    chainListener.onChainChanged(chain, hunhe);
                }
                // Each captured stone is updated with its own color code so the hash matches the
                // points it leaves empty.
                for (Candidate stone : chain.stones) {
                    Point stonePoint = stone.point;
                    hashUpdater.updateHashes(stonePoint.x, stonePoint.y, stone.color == 1 ? 1 : 2);
                }
            }
            // onMoveEnded always comes after the move and all its capture notifications.
            InfoPanel endListener = session.moveListener;
            if (endListener != null) {
                endListener.onMoveEnded(candidate);
            }
        }
        return candidate;
    }

    /**
     * Builds the branch marks for the current node: one board point and score for each move child.
     * The score is parentScore - (1 - childScore) when both are known (>= 0), and 0 otherwise. For
     * example, parent 0.6 and child 0.45 give 0.6 - 0.55 = 0.05. Pass and non-move children are
     * skipped, and there is no current node the list is empty.
     */
    public final ArrayList<Pair<BoardPoint, Float>> getBranchMarks() {
        ArrayList<Pair<BoardPoint, Float>> list = new ArrayList<>();
        GameSession session = this.game;
        SgfNode2 currentNode = session.commentView;
        if (currentNode != null) {
            float score = currentNode.getScore();
            // The main child is added first, followed by every entry of children.
            if (currentNode.hasNext()) {
                SgfNode2 sgfNodeMainChild = currentNode.next;
                if (sgfNodeMainChild.isMove() && !sgfNodeMainChild.isPass(session.boardSize)) {
                    float sgfNodeScore;
                    float pointScore;
                    if (score >= 0.0f && (sgfNodeScore = sgfNodeMainChild.getScore()) >= 0.0f) {
                        pointScore = score - (1 - sgfNodeScore);
                    } else {
                        pointScore = 0.0f;
                    }
                    list.add(new Pair<>(BoardCoords.parseSize(sgfNodeMainChild.getCoords(), session.boardSize), pointScore));
                }
            }

            for (SgfNode2 sonNode : currentNode.variations) {
                if (sonNode.isMove() && !sonNode.isPass(session.boardSize)) {
                    float sgfNodeScore;
                    float pointScore;
                    if (score >= 0.0f && (sgfNodeScore = sonNode.getScore()) >= 0.0f) {
                        pointScore = score - (1 - sgfNodeScore);
                    } else {
                        pointScore = 0.0f;
                    }
                    list.add(new Pair<>(BoardCoords.parseSize(sonNode.getCoords(), session.boardSize), pointScore));
                }
            }
        }
        return list;
    }

    // Applies the AB, AW and AE properties of a setup node; returns the added stones.
    public final ArrayList<Candidate> applySetupStones(SgfNode node) {
        String black = node.getProperty("AB");
        String white = node.getProperty("AW");
        String empty = node.getProperty("AE");
        ArrayList<Candidate> stones = new ArrayList<>();
        HashUpdater hashUpdater = this.mBoardView;
        GameSession session = this.game;
        // Black stones go first: each one is added to gameRecord and hashed with code 1, and the
        // listener gets one onStonesAdded batch for all of them.
        if (!TextUtils.isEmpty(black)) {
            String[] values = black.split(",");
            ArrayList<Candidate> added = new ArrayList<>();
            for (String value : values) {
                int[] xy = SgfNode2.parseCoordinate(value);
                BoardPoint point = new BoardPoint(xy[0], xy[1]);
                Candidate candidate = new Candidate();
                candidate.color = 1;
                candidate.point = point;
                added.add(candidate);
                stones.add(candidate);
                session.gameRecord.addStone(candidate);
                hashUpdater.updateHashes(point.x, point.y, 1);
            }
            InfoPanel moveListener = session.moveListener;
            if (moveListener != null) {
                moveListener.onStonesAdded(added);
            }
        }
        // White stones follow the same steps with color -1 and hash code 2.
        if (!TextUtils.isEmpty(white)) {
            String[] values = white.split(",");
            ArrayList<Candidate> added = new ArrayList<>();
            for (String value : values) {
                int[] xy = SgfNode2.parseCoordinate(value);
                BoardPoint point = new BoardPoint(xy[0], xy[1]);
                Candidate candidate = new Candidate();
                candidate.color = -1;
                candidate.point = point;
                added.add(candidate);
                stones.add(candidate);
                session.gameRecord.addStone(candidate);
                hashUpdater.updateHashes(point.x, point.y, 2);
            }
            InfoPanel moveListener = session.moveListener;
            if (moveListener != null) {
                moveListener.onStonesAdded(added);
            }
        }
        // For AE, removeChainAt returns the color it removed, and only 1 or -1 changes the hash.
        // These points are not put in the returned list, so callers pass only added stones to
        // showMoves.
        if (!TextUtils.isEmpty(empty)) {
            String[] values = empty.split(",");
            ArrayList<Candidate> removed = new ArrayList<>();
            for (String value : values) {
                int[] xy = SgfNode2.parseCoordinate(value);
                BoardPoint point = new BoardPoint(xy[0], xy[1]);
                Candidate candidate = new Candidate();
                candidate.point = point;
                removed.add(candidate);
                byte removedColor = session.gameRecord.removeChainAt(candidate);
                if (removedColor == 1) {
                    hashUpdater.updateHashes(point.x, point.y, 1);
                } else if (removedColor == -1) {
                    hashUpdater.updateHashes(point.x, point.y, 2);
                }
            }
            InfoPanel moveListener = session.moveListener;
            if (moveListener != null) {
                moveListener.onStonesRemoved(removed);
            }
        }
        return stones;
    }

    /**
     * Adds a move at boardPoint for the side to play, or goes to a child that already holds the
     * same move. Returns false without changing anything when there is no board or the move is
     * illegal.
     */
    public final boolean playMoveAt(BoardPoint boardPoint) {
        // Reject moves the board does not allow
        if (game.gameRecord == null || !game.gameRecord.isSuicide(boardPoint)) {
            return false;
        }

        // Determine player color
        byte nextPlayerColor = game.gameRecord.nextPlayerColor();
        String str = "B";
        if (nextPlayerColor != 1 && nextPlayerColor == -1) {
            str = "W";
        }

        // Score and lead of the node the move is played from
        SgfNode scoreNode = game.commentView.isRoot() ? game.boardView : game.commentView;
        float lastNodeScore = scoreNode.getScore();
        float lastNodeScoreBetter = scoreNode.getLeftScore();

        // The TP property parsed as an int, or -1 when it is missing or not a number.
        int hintChildIndex = Format.parseIntOr(-1, scoreNode.getProperty("TP"));

        // Create a new node
        SgfNode2 newNode = new SgfNode2(game.commentView);
        // The first move after the root or a setup node is numbered 1; otherwise the number
        // continues from the parent.
        if (!game.commentView.isMove()) {
            newNode.moveNumber = 1;
        } else {
            newNode.moveNumber = game.commentView.moveNumber + 1;
        }

        // Add properties to the new node
        int x1 = boardPoint.x;
        // An x of -1 is a pass and writes an empty value.
        newNode.addValue(str, x1 == -1 ? "" : SgfNode2.pointToString(new int[]{x1, boardPoint.y}));

        // Check if the current node has a main child and if the new node already exists
        if (game.commentView.hasNext()) {
            SgfNode2 sgfNodeMainChild = game.commentView.next;
            if (Objects.equals(newNode.getPathKey(), sgfNodeMainChild.getPathKey())) {
                goForward();
                return true;
            }
        }

        // Check if the new node already exists in the children of the current node
        for (SgfNode2 sonNode : game.commentView.variations) {
            if (Objects.equals(newNode.getPathKey(), sonNode.getPathKey())) {
                goToNode(sonNode);
                return true;
            }
        }

        // Add the new node to the game tree
        if (game.isSaved) {
            game.commentView.insertChild(newNode);
        } else {
            game.commentView.addChild(newNode);
        }

        // The new node becomes current and the numbering is rebuilt before playMove. Autoplay is
        // cancelled and the engine stopped first, so the move reaches the engine (nHint false)
        // with no stale analysis running.
        game.commentView = newNode;
        game.boardView.rebuildNumbering();
        resetNodeListeners();
        stopPondering();

        playMove(newNode, boardPoint, true, false);

        // Append thinking time and evaluation to the move comment
        if (game.isModeOne()) {
            if (newNode.isBlack()) {
                StringBuilder blackComet = new StringBuilder();
                // Milliseconds become seconds with one decimal, so 12345 ms gives 12.3.
                blackComet.append(ColorNames.getString(2131886207, Format.formatFloat((System.currentTimeMillis() - game.lastUpdate) / 1000.0F, 1)));
                if (lastNodeScore != -1.0F) {
                    blackComet.append(ColorNames.getString(2131886208, Format.formatFloat((1 - lastNodeScore) * 100, 1)));
                    if (lastNodeScoreBetter != -1.0F) {
                        blackComet.append(ColorNames.getString(2131886202, Format.formatFloat(lastNodeScoreBetter * -1, 1)));
                    }
                    if (hintChildIndex > 0) {
                        blackComet.append(ColorNames.getString(2131886205, hintChildIndex));
                    }
                }
                if (game.commentView.isRoot()) {
                    SgfNode d1 = game.boardView;
                    d1.setComment(d1.getProperty("C") + blackComet);
                } else {
                    newNode.setComment(newNode.getProperty("C") + blackComet);
                }
                game.lastSave = System.currentTimeMillis();
            } else if (newNode.isWhite()) {
                StringBuilder whiteComet = new StringBuilder();
                whiteComet.append(ColorNames.getString(2131887171, Format.formatFloat((System.currentTimeMillis() - game.lastSave) / 1000.0F, 1)));
                if (lastNodeScore != -1.0F) {
                    whiteComet.append(ColorNames.getString(2131887172, Format.formatFloat((1 - lastNodeScore) * 100, 1)));
                    if (lastNodeScoreBetter != -1.0F) {
                        whiteComet.append(ColorNames.getString(2131887166, Format.formatFloat(lastNodeScoreBetter * -1, 1)));
                    }
                    if (hintChildIndex > 0) {
                        whiteComet.append(ColorNames.getString(2131887169, hintChildIndex));
                    }
                }
                if (game.commentView.isRoot()) {
                    SgfNode d1 = game.boardView;
                    d1.setComment(d1.getProperty("C") + whiteComet);
                } else {
                    newNode.setComment(newNode.getProperty("C") + whiteComet);
                }
                game.lastUpdate = System.currentTimeMillis();
            }
        }
        // Panels are refreshed only after the board, engine and hash all hold the new move.
        if (game.scoreInfo != null) {
            game.scoreInfo.updateCaptures();
        }

        if (game.boardState != null) {
            game.boardState.onTimeChanged();
        }

        if (game.stateListener != null) {
            game.stateListener.onProgress();
        }

        if (game.timerListener != null) {
            game.timerListener.onRefresh();
        }

        if (game.moveListener != null) {
            game.moveListener.onScoreUpdated(getBranchMarks());
        }

        for (SgfNodeListener sgfNodeListener : game.sgfNodeListeners) {
            sgfNodeListener.onNodeChanged(game.commentView);
        }
        if (game.stateListener != null) {
            game.stateListener.onNodeSelected(game.commentView);
        }
        // When tree listeners exist and a forced color is set, it is cleared and onNoMove gets
        // onStart, undo and clearBoard before the listeners see the new node.
        if (!game.mGameMoveTreeListeners.isEmpty()) {
            if (game.gameRecord.forcedColor != 0) {
                game.gameRecord.forcedColor = 0;
                onNoMove.onStart();
                onNoMove.undo();
                onNoMove.clearBoard();
            }
            for (BoardListener boardListener : game.mGameMoveTreeListeners) {
                boardListener.showGame(game.boardView);
                boardListener.showNode(game.commentView);
                boardListener.onTurnChanged(game.gameRecord.nextPlayerColor());
            }
        }
        if (game.engineHandler != null) {
            game.engineHandler.onStateChanged(game.gameRecord.lastMove());
        }
        // Same closing pair as every other navigation path: callback first, then onNoMove is
        // disabled.
        onMoveSelected.invoke(game.commentView);
        onNoMove.setEnabled(false);
        return true;
    }

    /**
     * Places a setup stone, black when z7 is true and white otherwise, after the same legality
     * check as playMoveAt. The engine is told through playMove(boardPoint, z7). The notifications
     * match playMoveAt but skip the scoreInfo refresh and engineHandler.
     */
    public final boolean addSetupStone(BoardPoint boardPoint, boolean z7) {
        if (this.game.gameRecord == null || !this.game.gameRecord.isSuicide(boardPoint)) {
            return false;
        }
        // Stones placed in a row collect in one setup node; otherwise a new setup child is created
        // and becomes current.
        if (this.game.commentView.isSetup()) {
            SgfNode2 c = this.game.commentView;
            c.addValue(z7 ? "AB" : "AW", SgfNode2.pointToString(new int[]{boardPoint.x, boardPoint.y}));
        } else {
            SgfNode2 newNode = new SgfNode2(this.game.commentView);
            newNode.addValue(z7 ? "AB" : "AW", SgfNode2.pointToString(new int[]{boardPoint.x, boardPoint.y}));
            if (this.game.isSaved) {
                this.game.commentView.insertChild(newNode);
            } else {
                this.game.commentView.addChild(newNode);
            }
            this.game.commentView = newNode;
            this.game.boardView.rebuildNumbering();
        }
        Candidate candidate = new Candidate();
        candidate.color = z7 ? (byte) 1 : (byte) -1;
        candidate.point = boardPoint;
        resetNodeListeners();
        stopPondering();
        this.game.gameRecord.addStone(candidate);
        if (this.game.engineSession != null) {
            this.game.engineSession.playMove(boardPoint, z7);
        }
        this.mBoardView.updateHashes(boardPoint.x, boardPoint.y, z7 ? 1 : 2);
        InfoPanel scoreListener2 = this.game.moveListener;
        if (scoreListener2 != null) {
            ArrayList<Candidate> arrayList2 = new ArrayList<>();
            arrayList2.add(candidate);
            scoreListener2.onStonesAdded(arrayList2);
        }
        if (this.game.boardState != null) {
            this.game.boardState.onTimeChanged();
        }
        if (this.game.stateListener != null) {
            this.game.stateListener.onProgress();
        }
        if (this.game.timerListener != null) {
            this.game.timerListener.onRefresh();
        }
        if (this.game.moveListener != null) {
            this.game.moveListener.onScoreUpdated(getBranchMarks());
        }
        for (SgfNodeListener sgfNodeListener : this.game.sgfNodeListeners) {
            sgfNodeListener.onNodeChanged(this.game.commentView);
        }
        if (this.game.stateListener != null) {
            this.game.stateListener.onNodeSelected(this.game.commentView);
        }
        if (!this.game.mGameMoveTreeListeners.isEmpty()) {
            if (this.game.gameRecord.forcedColor != 0) {
                this.game.gameRecord.forcedColor = 0;
                this.onNoMove.onStart();
                this.onNoMove.undo();
                this.onNoMove.clearBoard();
            }
            for (BoardListener boardListener : this.game.mGameMoveTreeListeners) {
                boardListener.showGame(this.game.boardView);
                boardListener.showNode(this.game.commentView);
                boardListener.onTurnChanged(this.game.gameRecord.nextPlayerColor());
            }
        }
        this.onMoveSelected.invoke(this.game.commentView);
        this.onNoMove.setEnabled(false);
        return true;
    }

    /**
     * Steps one node forward and notifies the listeners. When there is no next node it can jump to
     * the next variation if the preference is set, but it still returns false in that case.
     */
    public final boolean goForward() {
        if (moveForward().first) {
            notifyNodeChanged();
            return true;
        }
        // The preference is off by default, so by default nothing happens at the end of a line.
        if (Prefs.sharedPreferences.getBoolean("KEY_AUTO_SEEK_NEXT_BRANCH", false)) {
            seekBranch(this.game.commentView);
        }
        return false;
    }

    /**
     * Returns (true, node left) after replaying the next node, or (false, current node) at the end
     * of a line. It sends no listener notifications; goForward adds those.
     */
    public final Pair<Boolean, SgfNode2> moveForward() {
        GameSession session = this.game;
        SgfNode2 sgfNode = session.commentView;
        SgfNode2 nextNode = sgfNode != null ? sgfNode.getNextNode() : null;
        if (nextNode != null) {
            Pair<Boolean, SgfNode2> pair = new Pair<>(Boolean.TRUE, session.commentView);
            // The current node changes before stopPondering and the replay, so both see the new
            // position.
            session.commentView = nextNode;
            stopPondering();
            ArrayList<Candidate> arrayList = new ArrayList<>();
            if (nextNode.isSetup()) {
                arrayList.addAll(applySetupStones(nextNode));
            } else if (nextNode.isMove()) {
                // nHint is true, so the engine is not told per move; the collected list goes to it
                // once through showMoves.
                arrayList.add(playMove(nextNode, BoardCoords.parseSize(nextNode.getCoords(), session.boardSize), true, true));
            }
            if (!arrayList.isEmpty()) {
                AnalyseThread analyseThread = session.engineSession;
                if (analyseThread != null) {
                    analyseThread.showMoves(arrayList);
                }
            }
            return pair;
        }
        return new Pair<>(Boolean.FALSE, session.commentView);
    }

    // Removes the stones listed in a setup property value; returns how many points were listed.
    public final int removeStones(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        // Each listed point is counted whether or not a stone was there, so "aa,bb" returns 2 even
        // if one point is empty. moveBack uses this count as its undone count.
        String[] values = str.split(",");
        ArrayList<Candidate> arrayList = new ArrayList<>();
        int i = 0;
        GameSession session = this.game;
        for (String value : values) {
            int[] xy = SgfNode2.parseCoordinate(value);
            BoardPoint boardPoint = new BoardPoint(xy[0], xy[1]);
            Candidate candidate = new Candidate();
            candidate.point = boardPoint;
            arrayList.add(candidate);
            i++;
            // removeChainAt returns the removed color; 1 and -1 are hashed with codes 1 and 2, and
            // anything else leaves the hash as it is.
            byte removedColor = session.gameRecord.removeChainAt(candidate);
            if (removedColor == 1) {
                this.mBoardView.updateHashes(boardPoint.x, boardPoint.y, 1);
            } else if (removedColor == -1) {
                this.mBoardView.updateHashes(boardPoint.x, boardPoint.y, 2);
            }
        }
        InfoPanel moveListener = session.moveListener;
        if (moveListener != null) {
            moveListener.onStonesRemoved(arrayList);
        }
        return i;
    }

    /**
     * Undoes one node, then calls setCurrent on the new current node with the node that was left.
     * Unlike goForward it sends no listener notifications.
     */
    public final boolean goBack() {
        Pair<Boolean, SgfNode2> pair = moveBack();
        if (pair.first) {
            this.game.commentView.setCurrent(pair.second, true);
            return true;
        }
        return false;
    }

    /**
     * Moves to any node by rebuilding the position from scratch: the engine, rules board and hash
     * are cleared, the game-level setup stones are applied, and then the path from the root down
     * to node is replayed.
     */
    public final void goToNode(SgfNode2 node) {
        GameSession session = this.game;
        // Compared before the assignment, so selecting the current node again skips the
        // forced-color reset below.
        boolean isSameNode = Objects.equals(node, session.commentView);
        session.commentView = node;
        // Both timers restart, so the next thinking time in playMoveAt is counted from this jump.
        session.lastUpdate = System.currentTimeMillis();
        session.lastSave = System.currentTimeMillis();
        stopPondering();
        AnalyseThread analyseThread = session.engineSession;
        if (analyseThread != null) {
            analyseThread.reset();
        }
        // The replay below builds on an empty board, so the engine, board and hash must all be
        // reset first or stones would be doubled (the hash to the empty board's).
        session.gameRecord.reset();
        this.mBoardView.resetHashes();
        TimeListener timeListener = session.boardState;
        if (timeListener != null) {
            timeListener.onTimeChanged();
        }
        ProgressListener progressListener = session.stateListener;
        if (progressListener != null) {
            progressListener.onProgress();
        }
        RefreshListener refreshListener = session.timerListener;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
        InfoPanel moveListener = session.moveListener;
        if (moveListener != null) {
            moveListener.onCleared();
        }
        ArrayList<Candidate> dataList = new ArrayList<>();
        SgfGame sgfGame = session.boardView;
        // Setup stones from the game object mSgfGame are applied before the node path.
        dataList.addAll(applySetupStones(sgfGame));
        if (!dataList.isEmpty()) {
            AnalyseThread setupThread = session.engineSession;
            if (setupThread != null) {
                setupThread.showMoves(dataList);
            }
        }
        // Collect the path from the target node up to the root, then replay it from the root
        ArrayList<SgfNode2> nodeList = new ArrayList<>();
        // The path is collected from node up to the root, and the loop below walks it backwards so
        // nodes nearer the root replay first. For example, with root → A → B and target B, the
        // list is [B, A, root] and the replay order is root, A, B.
        do {
            nodeList.add(node);
            node = node.parent;
        } while (node != null);
        ArrayList<Candidate> list = new ArrayList<>();
        for (int i = nodeList.size() - 1; i >= 0; i--) {
            SgfNode2 tempSgfNode2 = nodeList.get(i);
            if (tempSgfNode2.isSetup()) {
                list.addAll(applySetupStones(tempSgfNode2));
            } else if (tempSgfNode2.isMove()) {
                // nHint is true, so the engine gets the whole replay as one showMoves list; hunhe
                // is false on this path.
                list.add(playMove(tempSgfNode2, BoardCoords.parseSize(tempSgfNode2.getCoords(), session.boardSize), false, true));
            }
        }
        if (!list.isEmpty()) {
            AnalyseThread replayThread = session.engineSession;
            if (replayThread != null) {
                replayThread.showMoves(list);
            }
        }
        TimeDisplay tempTimeDisplay = session.scoreInfo;
        if (tempTimeDisplay != null) {
            tempTimeDisplay.updateCaptures();
        }
        InfoPanel scorePanel = session.moveListener;
        if (scorePanel != null) {
            scorePanel.onScoreUpdated(getBranchMarks());
        }
        for (SgfNodeListener sgfNodeListener : session.sgfNodeListeners) {
            sgfNodeListener.onNodeChanged(session.commentView);
        }
        ProgressListener selectListener = session.stateListener;
        if (selectListener != null) {
            selectListener.onNodeSelected(session.commentView);
        }
        if (!session.mGameMoveTreeListeners.isEmpty()) {
            if (session.gameRecord.forcedColor != 0 && !isSameNode) {
                session.gameRecord.forcedColor = 0;
                this.onNoMove.onStart();
                this.onNoMove.undo();
                this.onNoMove.clearBoard();
            }
            for (BoardListener boardListener : session.mGameMoveTreeListeners) {
                boardListener.showGame(session.boardView);
                boardListener.showNode(session.commentView);
                boardListener.onTurnChanged(session.gameRecord.nextPlayerColor());
            }
        }
        ScoreListener move = session.engineHandler;
        if (move != null) {
            move.onStateUpdated(session.gameRecord.lastMove());
        }
        // The stored analyseMove is cleared after the jump.
        session.analyseMove = null;

        onMoveSelected.invoke(session.commentView);
        onNoMove.setEnabled(false);
    }

    // Jumps to the next variation of the branch the node belongs to.
    public final void seekBranch(SgfNode2 node) {
        seekBranch(node, false);
    }

    // inLine treats the node as part of a line even when it is a branch point itself.
    private void seekBranch(SgfNode2 node, boolean inLine) {
        SgfNode2 branchRoot;
        // For a node inside a straight line, the loop climbs to the nearest branch point above it;
        // a node with more than one link is itself treated as the branch root.
        if (inLine || node.isSingleLink()) {
            branchRoot = node.getPreviousNode();
            while (branchRoot != null && !branchRoot.hasVariations() && branchRoot.isSingleLink()) {
                branchRoot = branchRoot.getPreviousNode();
            }
        } else {
            branchRoot = node;
        }
        if (branchRoot != null && branchRoot.hasVariations()) {
            // Walk up to the first node of the current variation
            if (inLine || node.isSingleLink()) {
                SgfNode2 last;
                do {
                    SgfNode2 prev = node.getPreviousNode();
                    last = node;
                    node = prev;
                } while (node != null && !node.hasVariations() && node.isSingleLink());
                node = last;
            }
            Iterator<SgfNode2> iterator = branchRoot.variations.iterator();
            // Goes to the sibling after the current variation. Example: with children [B, C] and
            // main child A, being on A goes to B (the first of children), B goes to C, and C has
            // no next sibling, so the search repeats from branchRoot to move to the next variation
            // one level up. If node is not among the children, nothing happens.
            if (node != branchRoot.next) {
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }
                } while (node != iterator.next());
                if (!iterator.hasNext()) {
                    seekBranch(branchRoot, true);
                    return;
                }
            } else if (!iterator.hasNext()) {
                return;
            }
            goToNode(iterator.next());
        }
    }

    /**
     * Only in mode one: ends a running analysis with finishAnalysis(false) unless pondering is
     * enabled in the play mode config. Other modes leave the engine running.
     */
    public final void stopPondering() {
        if (this.game.isModeOne()) {
            AnalyseThread analyseThread = this.game.engineSession;
            if (analyseThread != null && analyseThread.analysing.get() && !this.game.gameConfig.mPlayModeConfig.mPondering) {
                this.game.engineSession.finishAnalysis(false);
            }
        }
    }

    /**
     * Clears isFinished once and tells tree listeners that nothing is pending, then always removes
     * the queued auto-play task so it cannot run against the changed position.
     */
    public final void resetNodeListeners() {
        if (this.game.isFinished) {
            this.game.isFinished = false;
            for (BoardListener boardListener : this.game.mGameMoveTreeListeners) {
                boardListener.onNoticeToggled(false);
            }
        }
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    /**
     * Undoes the current node on the board, hash and engine, then moves the cursor to its parent.
     * Returns (true, node left), or (false, current node) at the root, where nothing is changed.
     */
    public final Pair<Boolean, SgfNode2> moveBack() {
        GameSession session = this.game;
        SgfNode2 sgfNode = session.commentView;
        SgfNode2 prevNode = sgfNode != null ? sgfNode.getPreviousNode() : null;
        if (prevNode != null) {
            int undoneCount = 0;
            if (session.commentView.isMove()) {
                // undo returns the KoState of the move it took back; null leaves the undone count
                // at 0, so the engine is not told.
                KoState koState = session.gameRecord.undo();
                if (koState != null) {
                    stopPondering();
                    Candidate lastCandidate = koState.candidate;
                    HashUpdater board = this.mBoardView;
                    // An unset point is a pass, so only the side to move is flipped.
                    if (BoardCoords.isUnset(lastCandidate.point)) {
                        board.toggleSideToMove();
                    } else {
                        InfoPanel tempPointInfo = session.moveListener;
                        if (tempPointInfo != null) {
                            tempPointInfo.onMoveUndone(lastCandidate);
                        }
                        Point movePoint = lastCandidate.point;
                        // The same updateHashes calls playMove made, for the stone and then each
                        // captured chain, return the hash to its state before the move.
                        board.updateHashes(movePoint.x, movePoint.y, lastCandidate.color == 1 ? 1 : 2);
                        for (Chain tempChain : koState.chains) {
                            InfoPanel chainListener = session.moveListener;
                            if (chainListener != null) {
                                chainListener.onChainRemoved(tempChain);
                            }
                            for (Candidate candidateStones : tempChain.stones) {
                                Point stonePoint = candidateStones.point;
                                board.updateHashes(stonePoint.x, stonePoint.y, candidateStones.color == 1 ? 1 : 2);
                            }
                        }
                        InfoPanel endListener = session.moveListener;
                        if (endListener != null) {
                            KoState lastState = session.gameRecord.lastMove();
                            // Finishes with the move that is now last, or null when the board has
                            // no moves left.
                            endListener.onMoveEnded(lastState != null ? lastState.candidate : null);
                        }
                    }
                    undoneCount = 1;
                }
            } else if (session.commentView.isSetup()) {
                SgfNode setupNode = session.commentView;
                String white = setupNode.getProperty("AW");
                String black = setupNode.getProperty("AB");
                int removedWhite = removeStones(white);
                undoneCount = removeStones(black) + removedWhite;
            }
            // The count goes to the engine through setAnalysisThreads only when something was
            // undone.
            if (undoneCount > 0) {
                AnalyseThread analyseThread = session.engineSession;
                if (analyseThread != null) {
                    analyseThread.setAnalysisThreads(undoneCount);
                }
            }
            Pair<Boolean, SgfNode2> pair = new Pair<>(Boolean.TRUE, session.commentView);
            session.commentView = prevNode;
            return pair;
        }
        return new Pair<>(Boolean.FALSE, session.commentView);
    }

    /**
     * The notification path used after a single forward step. Unlike playMoveAt and goToNode it
     * does not call onGameChanged.
     */
    public final void notifyNodeChanged() {
        refreshPanels();
        GameSession session = this.game;
        for (SgfNodeListener sgfNodeListener : session.sgfNodeListeners) {
            sgfNodeListener.onNodeChanged(session.commentView);
        }
        ProgressListener progressListener = session.stateListener;
        if (progressListener != null) {
            progressListener.onNodeSelected(session.commentView);
        }
        if (!session.mGameMoveTreeListeners.isEmpty()) {
            if (session.gameRecord.forcedColor != 0) {
                session.gameRecord.forcedColor = 0;
                this.onNoMove.onStart();
                this.onNoMove.undo();
                this.onNoMove.clearBoard();
            }
            for (BoardListener boardListener : session.mGameMoveTreeListeners) {
                boardListener.showNode(session.commentView);
                boardListener.onTurnChanged(session.gameRecord.nextPlayerColor());
            }
        }
        ScoreListener engineHandler = session.engineHandler;
        if (engineHandler != null) {
            engineHandler.onStateUpdated(session.gameRecord.lastMove());
        }
        this.onMoveSelected.invoke(session.commentView);
        this.onNoMove.setEnabled(false);
    }

    /**
     * Refreshes every optional panel and recomputes the branch marks for the current node.
     */
    public final void refreshPanels() {
        GameSession session = this.game;
        TimeDisplay tempTimeDisplay = session.scoreInfo;
        if (tempTimeDisplay != null) {
            tempTimeDisplay.updateCaptures();
        }
        TimeListener tempTimeListener = session.boardState;
        if (tempTimeListener != null) {
            tempTimeListener.onTimeChanged();
        }
        ProgressListener tempProgressListener = session.stateListener;
        if (tempProgressListener != null) {
            tempProgressListener.onProgress();
        }
        RefreshListener tempRefreshListener = session.timerListener;
        if (tempRefreshListener != null) {
            tempRefreshListener.onRefresh();
        }
        InfoPanel tempPointInfo = session.moveListener;
        if (tempPointInfo != null) {
            tempPointInfo.onScoreUpdated(getBranchMarks());
        }
    }

    /** The game session this manager works on (the controller reads it as session). */
    public final GameSession getSession() {
        return game;
    }

    /** The guess screen's next button: one node forward, the listeners told (goForward). */
    public final void navigate() {
        goForward();
    }

    /** Each next move of the current node and its winrate change (the variation board's name for getBranchMarks). */
    public final ArrayList<Pair<BoardPoint, Float>> getNextMoveWinrates() {
        return getBranchMarks();
    }

    /** The branch marks as the board shows them: the winrate change of each next move. */
    public final ArrayList<Pair<BoardPoint, Float>> getForecasts() {
        return getBranchMarks();
    }

    /** The toolbar's clear button: the current node's marks and labels go, and the board's with them. */
    public final void clearHints() {
        SgfNode2 current = game.getMSgfNode();
        if (current == null) {
            return;
        }
        // the root's marks stand on the game
        SgfNode node = current.isRoot() ? game.boardView : current;
        for (String key : new String[]{"SQ", "CR", "TR", "MA", "LB", "AL", "AV"}) {
            node.properties.remove(key);
        }
        // the engine's allowed and avoided points go with AL and AV, as a node without them sets
        onNoMove.onStop();
        onNoMove.pass();
        InfoPanel moveListener = game.moveListener;
        if (moveListener != null) {
            moveListener.clearMarkups();
        }
    }

    /** A move played at the point by the side to move, as a tap on the board plays it. */
    public final boolean playMove(BoardPoint point) {
        return playMoveAt(point);
    }

    /** The winrate changes of the current node's branches (getBranchMarks), as the duel screen's board names them. */
    public final ArrayList<Pair<BoardPoint, Float>> getWinrates() {
        return getBranchMarks();
    }

    /** The branch marks of the current node (getBranchMarks), under the name the review report's board calls. */
    public final ArrayList<Pair<BoardPoint, Float>> getNextMoves() {
        return getBranchMarks();
    }
}
