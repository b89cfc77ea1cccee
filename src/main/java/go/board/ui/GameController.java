/*
 * Keeps an SGF tree, a Board and two optional listeners in step around the cursor currentNode.
 * Navigation replays stones onto the Board and reports them. Editing changes the tree first, then
 * the board. refreshBoard resets to the root setup, so showNodeAndPath rebuilds any position from
 * scratch, while showNode applies one node on top of what is already shown. A tree must be set
 * through the constructor or attachTree before other calls.
 */
package go.board.ui;

import go.engine.Board;
import go.engine.BoardPoint;
import go.engine.Candidate;
import go.engine.Chain;

import app.imageutil.BoardCoords;
import marks.BoardMark;
import sgf.SgfGame;
import sgf.SgfNode;
import sgf.SgfNode2;

import android.text.TextUtils;
import android.util.Pair;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class GameController {

    public Board board;
    /**
     * Either listener may be null; every use is guarded, so the controller can also run without
     * drawing.
     */
    public BoardCallback boardListener;
    public BoardStateListener stateListener;
    /**
     * Also holds the root's own properties: root setup, root marks and root stone removals read
     * and write it directly.
     */
    public SgfGame tree;
    public SgfNode2 currentNode;

    public int nodeCount = 0;

    // Chains affected by the most recently built move.
    public Set<Chain> affectedGroups = new HashSet<>();

    /**
     * Deletes the point's coordinate from a node's comma-separated AW and AB values and reports
     * whether either contained it. Presence is tested by substring; then the first equal entry is
     * dropped and the rest are joined with commas. For AW "aa,bb" and point bb the result is "aa";
     * removing the only entry leaves an empty string.
     */
    public static boolean removeStoneProperty(SgfNode node, BoardPoint point) {
        String whiteStones = node.getProperty("AW");
        String blackStones = node.getProperty("AB");
        String coord = SgfNode2.pointToString(new int[]{point.x, point.y});
        boolean whiteFound = whiteStones.contains(coord);
        if (whiteStones.contains(coord)) {
            List<String> whiteList = new ArrayList<>(Arrays.asList(whiteStones.split(",")));
            whiteList.remove(coord);
            StringBuilder buffer = new StringBuilder();
            Iterator<String> iterator = whiteList.iterator();
            if (iterator.hasNext()) {
                buffer.append(iterator.next());
                while (iterator.hasNext()) {
                    buffer.append(",");
                    buffer.append(iterator.next());
                }
            }
            node.putProperty("AW", buffer.toString());
        }
        boolean blackFound = blackStones.contains(coord);
        if (blackFound) {
            List<String> blackList = new ArrayList<>(Arrays.asList(blackStones.split(",")));
            blackList.remove(coord);
            StringBuilder buffer = new StringBuilder();
            Iterator<String> iterator = blackList.iterator();
            if (iterator.hasNext()) {
                buffer.append(iterator.next());
                while (iterator.hasNext()) {
                    buffer.append(",");
                    buffer.append(iterator.next());
                }
            }
            node.putProperty("AB", buffer.toString());
        }
        return whiteFound || blackFound;
    }

    // Removes the given points' stones from the current node and its ancestors, deleting
    // nodes that are left empty, then refreshes the board.
    public boolean applyCaptures(ArrayList captured) {
        // Points with no chain on the Board are dropped. Iterating from the end keeps the
        // remaining indices valid while removing, here and below. The caller's list is changed in
        // place.
        for (int i = captured.size() - 1; i >= 0; i--) {
            BoardPoint point = (BoardPoint) captured.get(i);
            if (!board.chainAt.containsKey(point)) {
                captured.remove(i);
            }
        }
        // Nodes collected from the current node by SgfGame.collectNodes; any detached below are
        // taken out, so a remaining one can be shown at the end.
        AbstractCollection statsToCheck = SgfGame.collectNodes(currentNode);

        SgfNode2 node = currentNode;
        boolean removed = false;
        while (node != null && !captured.isEmpty()) {
            SgfNode2 parent = node.getParent();
            for (int i = captured.size() - 1; i >= 0; i--) {
                BoardPoint point = (BoardPoint) captured.get(i);
                if (node.hasStoneAt(new int[]{point.x, point.y})) {
                    // A setup node loses just that stone, and is detached once no setup remains. A
                    // move node holding the point is detached outright.
                    if (!node.isMove()) {
                        if (node.hasSetup()) {
                            removeStoneProperty(node, point);
                            if (!node.hasSetup()) {
                                statsToCheck.remove(node);
                                node.detach();
                            }
                        }
                    } else {
                        statsToCheck.remove(node);
                        node.detach();
                    }
                    captured.remove(i);
                    removed = true;
                }
            }
            if (parent != null) {
                node = parent;
                continue;
            }
            // At the root, leftover points are stripped from the game's own AB and AW, which hold
            // the root setup.
            if (!captured.isEmpty()) {
                for (int i = captured.size() - 1; i >= 0; i--) {
                    BoardPoint point = (BoardPoint) captured.get(i);
                    if (removeStoneProperty(tree, point)) {
                        captured.remove(i);
                        removed = true;
                    }
                }
            }
            // After renumbering, it shows the first remaining collected node whose moveIndex is 0
            // or more, replaying its path. If no collected node is left, it resets the board and
            // moves the cursor to the root.
            if (removed) {
                tree.rebuildNumbering();
                if (!statsToCheck.isEmpty()) {
                    Iterator iterator = statsToCheck.iterator();
                    while (iterator.hasNext()) {
                        SgfNode2 candidate = (SgfNode2) iterator.next();
                        if (candidate.moveIndex >= 0) {
                            showNodeAndPath(candidate);
                            break;
                        }
                    }
                } else {
                    refreshBoard();
                    updateCurrentNode(tree.root);
                }
            }
            // This return ends the walk once the root is handled, so the block below runs only
            // when every point was claimed before the root was reached.
            return removed;
        }
        if (removed) {
            tree.rebuildNumbering();
            if (!statsToCheck.isEmpty()) {
                Iterator iterator = statsToCheck.iterator();
                while (iterator.hasNext()) {
                    SgfNode2 candidate = (SgfNode2) iterator.next();
                    if (candidate.moveIndex >= 0) {
                        showNodeAndPath(candidate);
                        break;
                    }
                }
            } else {
                refreshBoard();
                updateCurrentNode(tree.root);
            }
        }
        return removed;
    }

    /**
     * Builds a fresh Board from the tree's size, komi and handicap, copies the player and game
     * names, and points the cursor at the root. No listener is told, so nothing is drawn until a
     * navigation call.
     */
    public void loadGame() {
        int boardSize = tree.getBoardSize();
        float komi = tree.getKomi();
        int handicap = tree.getHandicap();
        board = new Board(boardSize, komi, handicap);
        board.info.playerOne = tree.getProperty("PB");
        board.info.playerTwo = tree.getProperty("PW");
        board.info.event = tree.getProperty("GN");
        currentNode = tree.root;
    }

    public void attachTree(SgfGame tree) {
        this.tree = tree;
        loadGame();
    }

    /**
     * Plays a move node on the Board and reports it. The shown number is node.counter when
     * positive, else moveNumber (counter 0 and moveNumber 7 give 7). A pass is only recorded and
     * highlighted. Other moves fill affectedGroups, and the callback draws the stone and removes
     * those chains. flag1 goes to removeGroups and stateListener.placeStone. flag2 becomes the
     * callback's animate argument, and when true it skips placeStone, because replay callers
     * report through applyMoves.
     */
    public Candidate buildMove(SgfNode2 node, BoardPoint point, boolean flag1, boolean flag2) {
        Candidate mv = new Candidate();
        byte color = node.isBlackMove() ? (byte) 1 : (byte) -1;
        mv.color = color;
        int moveNum = node.counter;
        mv.displayNumber = moveNum > 0 ? moveNum : node.moveNumber;
        mv.moveNumber = node.moveNumber;
        mv.point = point;

        affectedGroups.clear();
        if (node.isPass(tree.getBoardSize())) {
            board.recordMove(mv);
            if (boardListener != null) {
                boardListener.highlightStone(mv);
            }
        } else {
            HashSet affected = new HashSet();
            board.playMove(mv, affected);
            affectedGroups.addAll(affected);
            if (boardListener != null) {
                boardListener.playMove(mv, flag2);
                if (!affected.isEmpty()) {
                    boardListener.removeGroups(affected, flag1);
                }
                boardListener.highlightStone(mv);
            }
        }

        if (!flag2 && stateListener != null) {
            stateListener.placeStone(mv, flag1);
        }
        return mv;
    }

    /**
     * Adds a setup stone, returning false without changes when board.isSuicide(point) is false. A
     * current node that already has setup gets the coordinate appended. Otherwise a new setup
     * child is created, renumbered and made current. The stone is then reported, added to the
     * Board and drawn.
     */
    public boolean playMove(BoardPoint point, boolean isBlack) {
        if (!board.isSuicide(point)) return false;

        if (currentNode.hasSetup()) {
            if (isBlack) {
                currentNode.addValue("AB", SgfNode2.pointToString(new int[]{point.x, point.y}));
            } else {
                currentNode.addValue("AW", SgfNode2.pointToString(new int[]{point.x, point.y}));
            }
        } else {
            SgfNode2 newNode = new SgfNode2(currentNode);
            if (isBlack) {
                newNode.addValue("AB", SgfNode2.pointToString(new int[]{point.x, point.y}));
            } else {
                newNode.addValue("AW", SgfNode2.pointToString(new int[]{point.x, point.y}));
            }
            currentNode.appendChild(newNode);
            tree.rebuildNumbering();
            updateCurrentNode(newNode);
        }

        List<Candidate> stones = new ArrayList<>();
        Candidate placed = new Candidate();
        if (isBlack) {
            placed.color = 1;
        } else {
            placed.color = -1;
        }
        placed.point = point;
        stones.add(placed);

        if (stateListener != null) {
            stateListener.placeStone(placed, false);
        }
        board.addStone(placed);

        if (boardListener != null) {
            boardListener.placeStones((ArrayList) stones);
        }
        return true;
    }

    /**
     * Plays a move, where an unset point gives an empty coordinate value (a pass); it returns
     * false when board.isSuicide(point) is false. The node is numbered 1 after a non-move node,
     * else one past the current move. If its move key equals the main continuation or a child,
     * that node is shown instead. Only a new node is appended, made current and played with
     * buildMove(true, false), so the state listener gets placeStone.
     */
    public boolean placeStone(BoardPoint point, boolean isBlack) {
        if (!board.isSuicide(point)) return false;
        // 指定的轮到哪方只管这一手
        board.forcedColor = 0;

        String color = isBlack ? "B" : "W";
        SgfNode2 newNode = new SgfNode2(currentNode);

        if (!currentNode.isMove()) {
            newNode.moveNumber = 1;
        } else {
            newNode.moveNumber = currentNode.moveNumber + 1;
        }

        String coordProp = BoardCoords.isUnset(point)
                ? ""
                : SgfNode2.pointToString(new int[]{point.x, point.y});
        newNode.addValue(color, coordProp);

        // If the move matches the main continuation, step forward to it instead of adding.
        if (currentNode.hasNext()) {
            SgfNode2 undoNode = currentNode.next;
            if (newNode.getMoveKey().equals(undoNode.getMoveKey())) {
                showNode(currentNode.getNext());
                return true;
            }
        }

        // If this node matches an existing variation, just navigate there.
        for (SgfNode2 existing : currentNode.children) {
            if (newNode.getMoveKey().equals(existing.getMoveKey())) {
                showNode(existing);
                return true;
            }
        }

        currentNode.appendChild(newNode);
        tree.rebuildNumbering();
        updateCurrentNode(newNode);
        buildMove(newNode, point, true, false);
        return true;
    }

    /**
     * Removes the chain at each listed coordinate from the Board and erases those points in the
     * view. Empty entries are skipped and the parsed count is returned, so "aa,,bb" gives 2. The
     * Candidates carry a point but no color.
     */
    public int parseAddStones(String stoneList) {
        int count = 0;
        if (!TextUtils.isEmpty(stoneList)) {
            List<Candidate> stones = new ArrayList<>();
            String[] split = stoneList.split(",");
            for (String part : split) {
                if (!TextUtils.isEmpty(part)) {
                    int[] coords = SgfNode2.parseCoord(part);
                    BoardPoint point = new BoardPoint(coords[0], coords[1]);
                    Candidate stone = new Candidate();
                    stone.point = point;
                    stones.add(stone);
                    count++;
                    board.removeChainAt(stone);
                }
            }
            if (boardListener != null) {
                boardListener.removeStones((ArrayList) stones);
            }
        }
        return count;
    }

    /**
     * Moves the cursor, resets the Board to the root setup, then replays every node from the root
     * down to node: moves through buildMove(false, true), setup through createSetupMoves. The
     * replayed stones reach the state listener in a single applyMoves call.
     */
    public void showNodeAndPath(SgfNode2 node) {
        updateCurrentNode(node);
        refreshBoard();
        ArrayList path = new ArrayList();
        SgfNode2 cursor = node;
        do {
            path.add(cursor);
            cursor = cursor.getParent();
        } while (cursor != null);
        List<Candidate> moves = new ArrayList<>();
        // path runs from node up to the root, so it is read backwards to replay in game order.
        int i = path.size() - 1;
        while (i >= 0) {
            SgfNode2 step = (SgfNode2) path.get(i);
            if (step.isMove()) {
                int[] moveCoords = step.getCoords();
                Candidate resolved = buildMove(step, new BoardPoint(moveCoords[0], moveCoords[1]), false, true);
                moves.add(resolved);
            } else if (step.hasSetup()) {
                ArrayList setupMoves = createSetupMoves(step);
                moves.addAll(setupMoves);
            }
            i--;
        }
        if (!moves.isEmpty() && stateListener != null) {
            stateListener.applyMoves((ArrayList) moves);
        }
    }

    /**
     * Applies one node on top of the current Board, which gives the right result only when that
     * position is the node's parent. buildMove(true, true) reports the stone through applyMoves. A
     * null node is ignored.
     */
    public void showNode(SgfNode2 node) {
        if (node != null) {
            List<Candidate> moves = new ArrayList<>();
            if (node.isMove()) {
                int[] coords = node.getCoords();
                Candidate mv = buildMove(node, new BoardPoint(coords[0], coords[1]), true, true);
                moves.add(mv);
            } else if (node.hasSetup()) {
                ArrayList setupMoves = createSetupMoves(node);
                moves.addAll(setupMoves);
            }
            if (!moves.isEmpty() && stateListener != null) {
                stateListener.applyMoves((ArrayList) moves);
            }
            updateCurrentNode(node);
        }
    }

    /**
     * Applies AB as color 1 and AW as color -1: the stones are added to the Board and drawn as one
     * batch. AE points then have their chains removed and are erased in the view. Only the added
     * stones are returned, for the caller's applyMoves.
     */
    public ArrayList createSetupMoves(SgfNode node) {
        String blackStones = node.getProperty("AB");
        String whiteStones = node.getProperty("AW");
        String emptyStones = node.getProperty("AE");
        List<Candidate> setupStones = new ArrayList<>();

        if (!TextUtils.isEmpty(blackStones)) {
            String[] stones = blackStones.split(",");
            for (String stoneCoord : stones) {
                if (!TextUtils.isEmpty(stoneCoord)) {
                    int[] coords = SgfNode2.parseCoord(stoneCoord);
                    BoardPoint point = new BoardPoint(coords[0], coords[1]);
                    Candidate stone = new Candidate();
                    stone.color = 1;
                    stone.point = point;
                    setupStones.add(stone);
                }
            }
        }

        if (!TextUtils.isEmpty(whiteStones)) {
            String[] stones = whiteStones.split(",");
            for (String stoneCoord : stones) {
                if (!TextUtils.isEmpty(stoneCoord)) {
                    int[] coords = SgfNode2.parseCoord(stoneCoord);
                    BoardPoint point = new BoardPoint(coords[0], coords[1]);
                    Candidate stone = new Candidate();
                    stone.color = -1;
                    stone.point = point;
                    setupStones.add(stone);
                }
            }
        }

        if (!setupStones.isEmpty()) {
            Iterator it = setupStones.iterator();
            while (it.hasNext()) {
                Candidate stone = (Candidate) it.next();
                board.addStone(stone);
            }
            if (boardListener != null) {
                boardListener.placeStones((ArrayList) setupStones);
            }
        }

        if (!TextUtils.isEmpty(emptyStones)) {
            String[] coordStrings = emptyStones.split(",");
            ArrayList emptyList = new ArrayList();
            for (int i = 0; i < coordStrings.length; i++) {
                String part = coordStrings[i];
                if (!TextUtils.isEmpty(part)) {
                    int[] coords = SgfNode2.parseCoord(part);
                    BoardPoint pt = new BoardPoint(coords[0], coords[1]);
                    Candidate emptyMove = new Candidate();
                    emptyMove.point = pt;
                    emptyList.add(emptyMove);
                    board.removeChainAt(emptyMove);
                }
            }
            if (boardListener != null) {
                boardListener.removeStones(emptyList);
            }
        }
        return (ArrayList) setupStones;
    }

    /**
     * Follows getNext from currentNode past skippable nodes and shows the node reached, with its
     * full path. If the current node is not skippable, only refreshBoard runs, which leaves the
     * Board at the root setup while currentNode stays unchanged.
     */
    public void goToPreviousMove() {
        SgfNode2 target = currentNode;
        // Walk along the main line past skippable nodes.
        if (target.isSkippable()) {
            do {
                target = target.getNext();
            } while (target != null && target.isSkippable());
        }
        if (target != currentNode) {
            showNodeAndPath(target);
        } else {
            refreshBoard();
        }
    }

    /**
     * Resets the Board, the drawn stones and the state listener, then reapplies only the root
     * setup stored on tree. It neither moves the cursor nor redraws marks.
     */
    public void refreshBoard() {
        affectedGroups.clear();
        board.reset();
        if (boardListener != null) {
            boardListener.clearBoard();
        }
        if (stateListener != null) {
            stateListener.reset();
        }
        List<Candidate> moves = new ArrayList<>();
        ArrayList setupMoves = createSetupMoves(tree);
        moves.addAll(setupMoves);
        if (!moves.isEmpty() && stateListener != null) {
            stateListener.applyMoves((ArrayList) moves);
        }
    }

    /**
     * Moves the cursor, redraws the node's marks (taken from tree when the node is the root) and
     * sends the callback a win-rate change for the main continuation and for each child move that
     * is not a pass.
     */
    public void updateCurrentNode(final SgfNode2 node) {
        currentNode = node;
        applyNodeProperties(node.isRoot() ? tree : currentNode);

        final float currentScore = currentNode.getWinRate();
        ArrayList<Pair<BoardPoint, Float>> forecasts = new ArrayList<>();

        // Forecast for the main continuation, if it exists
        if (currentNode.hasNext()) {
            SgfNode2 prevNode = currentNode.next;
            if (prevNode.isMove() && !prevNode.isPass(tree.getBoardSize())) {
                float prevScore = prevNode.getWinRate();
                // A negative rate on either side gives 0. Otherwise the child's rate is subtracted
                // from 1 first: current 0.6 and child 0.3 give -0.1, which ForecastUpdateTask
                // leaves unflagged at 0.15, while a child at 0.2 gives -0.2 and is flagged.
                float diff = (currentScore >= 0 && prevScore >= 0)
                        ? currentScore - (1 - prevScore)
                        : 0;
                BoardPoint point = BoardCoords.toPoint(prevNode.getMove(), tree.getBoardSize());
                forecasts.add(new Pair<>(point, diff));
            }
        }

        // Process all children
        for (SgfNode2 siblingNode : currentNode.children) {
            if (siblingNode.isMove() && !siblingNode.isPass(tree.getBoardSize())) {
                float siblingScore = siblingNode.getWinRate();
                float diff = (currentScore >= 0 && siblingScore >= 0)
                        ? currentScore - (1 - siblingScore)
                        : 0;
                BoardPoint point = BoardCoords.toPoint(siblingNode.getMove(), tree.getBoardSize());
                forecasts.add(new Pair<>(point, diff));
            }
        }

        if (boardListener != null) {
            boardListener.showForecasts((ArrayList<Pair<BoardPoint, Float>>) forecasts);
        }
    }

    /**
     * Clears the old dead and alive marks and all markers, then draws the node's markup. CR, SQ,
     * MA and TR become BoardMark 1, 3, 2 and 4. LB point:text entries become labels. AL and AV
     * become marks 5 and 6 and are also registered with the state listener.
     */
    public void applyNodeProperties(SgfNode node) {
        if (stateListener != null) {
            stateListener.clearDeadMarks();
            stateListener.clearAliveMarks();
        }
        if (boardListener != null) {
            boardListener.clearMarkers();
        }

        String circleProp = node.getProperty("CR");
        for (String value : SgfNode2.splitValues(circleProp)) {
            int[] coords = SgfNode2.parseCoord(value);
            BoardPoint point = new BoardPoint(coords[0], coords[1]);
            if (boardListener != null) {
                boardListener.addMark(new BoardMark(1), point);
            }
        }

        String squareProp = node.getProperty("SQ");
        for (String value : SgfNode2.splitValues(squareProp)) {
            int[] coords = SgfNode2.parseCoord(value);
            BoardPoint point = new BoardPoint(coords[0], coords[1]);
            if (boardListener != null) {
                boardListener.addMark(new BoardMark(3), point);
            }
        }

        String xProp = node.getProperty("MA");
        for (String value : SgfNode2.splitValues(xProp)) {
            int[] coords = SgfNode2.parseCoord(value);
            BoardPoint point = new BoardPoint(coords[0], coords[1]);
            if (boardListener != null) {
                boardListener.addMark(new BoardMark(2), point);
            }
        }

        String triangleProp = node.getProperty("TR");
        for (String value : SgfNode2.splitValues(triangleProp)) {
            int[] coords = SgfNode2.parseCoord(value);
            BoardPoint point = new BoardPoint(coords[0], coords[1]);
            if (boardListener != null) {
                boardListener.addMark(new BoardMark(4), point);
            }
        }

        String labelProp = node.getProperty("LB");
        for (String value : SgfNode2.splitValues(labelProp)) {
            // Entries without a colon are skipped, and text is cut at any second colon, so
            // "aa:x:y" gives the label "x".
            String[] parts = value.split(":");
            if (parts.length >= 2) {
                int[] coords = SgfNode2.parseCoord(parts[0]);
                BoardPoint point = new BoardPoint(coords[0], coords[1]);
                if (boardListener != null) {
                    boardListener.addMark(new BoardMark(parts[1]), point);
                }
            }
        }

        String deadProp = node.getProperty("AL");
        for (String value : SgfNode2.splitValues(deadProp)) {
            int[] coords = SgfNode2.parseCoord(value);
            BoardPoint point = new BoardPoint(coords[0], coords[1]);
            if (stateListener != null) {
                stateListener.addDeadMark(point);
            }
            if (boardListener != null) {
                boardListener.addMark(new BoardMark(5), point);
            }
        }

        String aliveProp = node.getProperty("AV");
        for (String value : SgfNode2.splitValues(aliveProp)) {
            int[] coords = SgfNode2.parseCoord(value);
            BoardPoint point = new BoardPoint(coords[0], coords[1]);
            if (stateListener != null) {
                stateListener.addAliveMark(point);
            }
            if (boardListener != null) {
                boardListener.addMark(new BoardMark(6), point);
            }
        }
    }

    /**
     * Leaves tree and board unset; attachTree must run before navigating or editing.
     */
    public GameController() {
    }

    /**
     * Starts with no listeners, so a game can be loaded and edited without drawing; listeners can
     * be assigned to the public fields later.
     */
    public GameController(SgfGame sgfGame) {
        this.tree = sgfGame;
        boardListener = null;
        stateListener = null;
        loadGame();
    }

    /** Adds a black or white setup stone at point (the count screen's black and white modes): playMove. */
    public boolean playBoardNode(BoardPoint point, boolean isBlack) {
        return playMove(point, isBlack);
    }

    /** Takes the stones at these points off the board (the count screen's erase mode): applyCaptures. */
    public boolean removeCapturedStones(List<BoardPoint> points) {
        // Copies the points, because applyCaptures removes entries from the list it is given.
        return applyCaptures(new ArrayList(points));
    }
}
