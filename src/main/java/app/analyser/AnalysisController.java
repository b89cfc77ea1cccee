/*
 * Connects board taps and play-mode settings to the session's analysis engine (its AnalyseThread)
 * and to the clock controller. Taps fill two point lists: selectedPoints is sent as allowed
 * positions, and markedPoints as avoided positions. After each change, clearBoard restarts any
 * analysis that is running, so the engine picks up the new list. onStart sends avoid moves after
 * an empty or passed last move, undo sends opening-book moves as allowed moves, and setEnabled
 * decides between starting the engine's turn and finishing analysis. The static selectMove picks
 * the AI's reply from the engine's candidates according to the play style.
 */
package app.analyser;

import kotlinx.coroutines.Job;

import android.graphics.Point;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import app.sgf.source.CommandBuilder;
import app.util.GoUtils;
import app.util2.Format;

import analyser.engine.AnalyseThread;

import cn.garlavik.aq.core.GameConfig;
import cn.garlavik.aq.core.GameSession;
import cn.garlavik.aq.core.analyser.AnalyseMove;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;

import kotlinx.coroutines.BuildersKt;

import app.imageutil.BoardCoords;

import go.engine.AnyNeighborChains;
import go.engine.Board;
import go.engine.BoardPoint;
import go.engine.BoardState;
import go.engine.Candidate;
import go.engine.KoState;
import go.engine.NeighborChains;
import go.engine.OpeningBook;

import handler.MainHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.GlobalScope;

import sgf.SgfNode2;

import app.util.PathUtils;

import ui.EngineListener;
import app.listener.InfoPanel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AnalysisController implements BoardController {
    public static final String boardSizeCommand;
    public static final String komiCommand;
    public static final String setRulesCommand;
    public Job task;
    public final GameSession gameState;
    public final ClockController engineThread;
    public final ArrayList<BoardPoint> selectedPoints;
    public final Function0<Unit> onNoMove;
    public final Function1<AnalyseMove, Unit> onMoveSelected;
    public final Function1<Integer, Unit> onIntValue;
    public final Function1<Float, Unit> onFloatValue;
    public final Function1<String, Unit> onStringValue;
    /**
     * Starts at 0L; none of the code shown reads or writes it.
     */
    public final MutableStateFlow counter = StateFlowKt.MutableStateFlow(0L);
    /**
     * Bound to the main looper; clearBoard and finishAnalysis drop all of its pending callbacks
     * and messages when analysis stops.
     */
    public final MainHandler mainHandler = new MainHandler(Looper.getMainLooper());
    /**
     * Points the engine must avoid: isLegal adds one, isCapture removes one, and pass clears them
     * all; each change is sent through setAvoidPositions.
     */
    public final ArrayList<BoardPoint> markedPoints = new ArrayList<>();
    public final ArrayList<BoardPoint> extraPoints = new ArrayList<>();

    static {
        // Each command is built the same way: the keyword, then any non-empty argument with a
        // trailing space, then a trim and PathUtils.join with a space. The argument arrays are
        // empty, so the loops append nothing and each constant comes from its keyword alone.
        String[] args = new String[0];
        StringBuilder builder = CommandBuilder.newStringBuilder("boardsize", " ");
        for (String arg : args) {
            if (!TextUtils.isEmpty(arg)) {
                builder.append(arg);
                builder.append(" ");
            }
        }
        boardSizeCommand = PathUtils.join(builder.toString().trim(), " ");
        String[] komiArgs = new String[0];
        StringBuilder komiBuilder = CommandBuilder.newStringBuilder("komi", " ");
        for (String arg : komiArgs) {
            if (!TextUtils.isEmpty(arg)) {
                komiBuilder.append(arg);
                komiBuilder.append(" ");
            }
        }
        komiCommand = PathUtils.join(komiBuilder.toString().trim(), " ");
        String[] rulesArgs = new String[0];
        StringBuilder rulesBuilder = CommandBuilder.newStringBuilder("kata-set-rules", " ");
        for (String arg : rulesArgs) {
            if (!TextUtils.isEmpty(arg)) {
                rulesBuilder.append(arg);
                rulesBuilder.append(" ");
            }
        }
        setRulesCommand = PathUtils.join(rulesBuilder.toString().trim(), " ");
    }

    /**
     * The three point lists start empty, and the AI fields (aiMoveJob, aiBestMove, aiMoves,
     * onAnalysisShown) stay null until something outside this constructor sets them.
     */
    public AnalysisController(GameSession gameSession, ClockController clockController, Function0<Unit> noMoveCallback, Function1<AnalyseMove, Unit> moveSelectedCallback, Function1<Integer, Unit> intValueCallback, Function1<Float, Unit> floatValueCallback, Function1<String, Unit> stringValueCallback) {
        this.selectedPoints = new ArrayList<>();
        this.gameState = gameSession;
        this.engineThread = clockController;
        this.onNoMove = noMoveCallback;
        this.onMoveSelected = moveSelectedCallback;
        this.onIntValue = intValueCallback;
        this.onFloatValue = floatValueCallback;
        this.onStringValue = stringValueCallback;
        // Launched on GlobalScope, so the task is not tied to the caller's lifetime. It is started
        // last, after every callback field has been assigned.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnalysisStartTask(this, null));
    }

    /**
     * Reports exactly one outcome: either onMoveSelected with a candidate, or (in guide mode only)
     * onNoMove. In sparring, universe, sewer and chaos styles, the engine's best move is replaced
     * only while its policy is at most 0.8 and the history holds fewer than 180 entries; otherwise
     * bestMove is reported unchanged.
     */
    public static final void selectMove(AnalysisController analysisController, Ref.ObjectRef<AnalyseMove> bestMove, Ref.ObjectRef<List<AnalyseMove>> moves) {
        GameSession gameSession = analysisController.gameState;
        boolean isSparringModeType = gameSession.gameConfig.mPlayModeConfig.isSparringModeType();
        Function1<AnalyseMove, Unit> callback = analysisController.onMoveSelected;
        if (isSparringModeType) {
            // Sparring filter: a Leela candidate (judged against a Leela best move) survives only
            // if its areas plus 1.5 reach the best's areas, its playouts are at least a fifth of
            // the best's, and it is reliable; non-Leela candidates always pass.
            if (!(bestMove.element.mPolicy > 0.8d) && gameSession.gameRecord.history.size() < 180) {
                List moveList = moves.element;
                ArrayList filtered = new ArrayList();
                for (Object item : moveList) {
                    AnalyseMove move = (AnalyseMove) item;
                    if (move instanceof LeelaAnalyseMove) {
                        AnalyseMove best = bestMove.element;
                        if (best instanceof LeelaAnalyseMove) {
                            double areas = ((LeelaAnalyseMove) move).mAreas + 1.5d;
                            LeelaAnalyseMove leelaBest = (LeelaAnalyseMove) best;
                            if (!(areas >= leelaBest.mAreas) || move.mPlayouts < leelaBest.mPlayouts / 5 || !((LeelaAnalyseMove) move).isReliable()) {
                                continue;
                            }
                        }
                    }
                    filtered.add(item);
                }
                // Pick the move whose win rate is closest to 0.65
                Iterator it = filtered.iterator();
                Object chosen = null;
                // The first candidate is taken as chosen; a later one replaces it only if it is
                // strictly closer to 0.65, so ties keep the earlier move. Example: values 0.70
                // then 0.62 give gaps 0.05 and 0.03, so 0.62 wins.
                if (it.hasNext()) {
                    chosen = it.next();
                    if (it.hasNext()) {
                        float minDiff = Math.abs(((AnalyseMove) chosen).mValue - 0.65f);
                        do {
                            Object next = it.next();
                            float diff = Math.abs(((AnalyseMove) next).mValue - 0.65f);
                            if (Float.compare(minDiff, diff) > 0) {
                                chosen = next;
                                minDiff = diff;
                            }
                        } while (it.hasNext());
                    }
                }
                AnalyseMove chosenMove = (AnalyseMove) chosen;
                // If the filter left nothing, chosen stays null and control falls through to
                // report the engine's best move.
                if (chosenMove != null) {
                    callback.invoke(chosenMove);
                    return;
                }
            }
            callback.invoke(bestMove.element);
            return;
        }
        if (gameSession.gameConfig.mPlayModeConfig.isGuideModeType()) {
            GameConfig.PlayModeConfig playModeConfig = gameSession.gameConfig.mPlayModeConfig;
            // Guide mode lets the AI play its best only when it does not gain too much over the
            // previous analysed move: the value gain is capped at mGuideNValue divided by 100, and
            // the area gain at mGuideMValue.
            float maxValueGain = playModeConfig.mGuideNValue / 100;
            float maxAreaGain = playModeConfig.mGuideMValue;
            // With no earlier analysed move there is nothing to compare against, so the best move
            // is accepted and stored.
            AnalyseMove previous = gameSession.analyseMove;
            if (previous != null) {
                float valueGain = bestMove.element.mValue - previous.mValue;
                float areaGain = 0.0f;
                if (bestMove.element instanceof LeelaAnalyseMove) {
                    float areas = ((LeelaAnalyseMove) bestMove.element).mAreas;
                    LeelaAnalyseMove leelaPrevious = previous instanceof LeelaAnalyseMove ? (LeelaAnalyseMove) previous : null;
                    // Area gain is counted only when the best move is a Leela move; a non-Leela
                    // previous move counts as 0 areas.
                    areaGain = areas - (leelaPrevious != null ? leelaPrevious.mAreas : 0.0f);
                }
                // If the move just played equals the second entry of the previous analysis'
                // variation, the player followed the expected line. The best move is then accepted
                // without the gain check, and stored as the new reference.
                if (previous.mVariations.length > 1 && Intrinsics.areEqual(GoUtils.formatCoordinateArray(gameSession.commentView.currentMove(), gameSession.boardSize), previous.mVariations[1])) {
                    callback.invoke(bestMove.element);
                    gameSession.analyseMove = bestMove.element;
                    return;
                }
                // Exceeding either cap reports onNoMove and leaves gameSession.analyseMove
                // unchanged, so the next check still measures against the older move. Example:
                // with a value cap of 0.05, a gain of 0.08 gives onNoMove even if the area gain is
                // 0.
                if (valueGain > maxValueGain || areaGain > maxAreaGain) {
                    analysisController.onNoMove.invoke();
                    return;
                }
            }
            callback.invoke(bestMove.element);
            gameSession.analyseMove = bestMove.element;
            return;
        }
        if (gameSession.gameConfig.mPlayModeConfig.isUniverseStyle()) {
            if (!(bestMove.element.mPolicy > 0.8d) && gameSession.gameRecord.history.size() < 180) {
                // Integer centre index: 19 gives 9, and 13 gives 6.
                int center = (gameSession.boardSize - 1) / 2;
                List moveList = moves.element;
                ArrayList filtered = new ArrayList();
                for (Object item : moveList) {
                    AnalyseMove move = (AnalyseMove) item;
                    if (move instanceof LeelaAnalyseMove) {
                        AnalyseMove best = bestMove.element;
                        if (best instanceof LeelaAnalyseMove) {
                            double areas = ((LeelaAnalyseMove) move).mAreas;
                            LeelaAnalyseMove leelaBest = (LeelaAnalyseMove) best;
                            // Universe, sewer and chaos styles share this filter. A Leela
                            // candidate stays if it is within 0.5 areas and 0.075 value of the
                            // best, or within 0.75 areas and 0.05 value. It must also have at
                            // least a fifth of the best's playouts and be reliable.
                            if ((!(areas + 0.5d >= leelaBest.mAreas) || !(move.mValue + 0.075d >= leelaBest.mValue)) && (!(areas + 0.75d >= leelaBest.mAreas) || !(move.mValue + 0.05d >= leelaBest.mValue)) || move.mPlayouts < leelaBest.mPlayouts / 5 || !((LeelaAnalyseMove) move).isReliable()) {
                                continue;
                            }
                        }
                    }
                    filtered.add(item);
                }
                // Pick the move closest to the board center
                Iterator it = filtered.iterator();
                Object chosen = null;
                if (it.hasNext()) {
                    chosen = it.next();
                    if (it.hasNext()) {
                        // Distance is the squared Euclidean distance to (center, center); no
                        // square root is needed to compare. Example on 19x19: (3,3) gives
                        // 36+36=72, and (9,9) gives 0, so (9,9) is picked. Ties keep the earlier
                        // move.
                        Point point = GoUtils.parseMove(gameSession.boardSize, ((AnalyseMove) chosen).mCoordinate);
                        int dx = point.x - center;
                        int dy = point.y - center;
                        int minDistance = (dy * dy) + (dx * dx);
                        do {
                            Object next = it.next();
                            Point nextPoint = GoUtils.parseMove(gameSession.boardSize, ((AnalyseMove) next).mCoordinate);
                            int nextDx = nextPoint.x - center;
                            int nextDy = nextPoint.y - center;
                            int distance = (nextDy * nextDy) + (nextDx * nextDx);
                            if (minDistance > distance) {
                                chosen = next;
                                minDistance = distance;
                            }
                        } while (it.hasNext());
                    }
                }
                AnalyseMove chosenMove = (AnalyseMove) chosen;
                if (chosenMove != null) {
                    callback.invoke(chosenMove);
                    return;
                }
            }
            callback.invoke(bestMove.element);
            return;
        }
        if (gameSession.gameConfig.mPlayModeConfig.isSewerStyle()) {
            if (!(bestMove.element.mPolicy > 0.8d) && gameSession.gameRecord.history.size() < 180) {
                int center = (gameSession.boardSize - 1) / 2;
                List moveList = moves.element;
                ArrayList filtered = new ArrayList();
                for (Object item : moveList) {
                    AnalyseMove move = (AnalyseMove) item;
                    if (move instanceof LeelaAnalyseMove) {
                        AnalyseMove best = bestMove.element;
                        if (best instanceof LeelaAnalyseMove) {
                            double areas = ((LeelaAnalyseMove) move).mAreas;
                            LeelaAnalyseMove leelaBest = (LeelaAnalyseMove) best;
                            if ((!(areas + 0.5d >= leelaBest.mAreas) || !(move.mValue + 0.075d >= leelaBest.mValue)) && (!(areas + 0.75d >= leelaBest.mAreas) || !(move.mValue + 0.05d >= leelaBest.mValue)) || move.mPlayouts < leelaBest.mPlayouts / 5 || !((LeelaAnalyseMove) move).isReliable()) {
                                continue;
                            }
                        }
                    }
                    filtered.add(item);
                }
                // Pick the move farthest from the board center
                Iterator it = filtered.iterator();
                Object chosen = null;
                if (it.hasNext()) {
                    chosen = it.next();
                    if (it.hasNext()) {
                        Point point = GoUtils.parseMove(gameSession.boardSize, ((AnalyseMove) chosen).mCoordinate);
                        int dx = point.x - center;
                        int dy = point.y - center;
                        int maxDistance = (dy * dy) + (dx * dx);
                        do {
                            Object next = it.next();
                            Point nextPoint = GoUtils.parseMove(gameSession.boardSize, ((AnalyseMove) next).mCoordinate);
                            int nextDx = nextPoint.x - center;
                            int nextDy = nextPoint.y - center;
                            int distance = (nextDy * nextDy) + (nextDx * nextDx);
                            // Mirror of the universe style: the strictly larger squared distance
                            // wins, so moves farther from the centre are preferred, and ties keep
                            // the earlier move.
                            if (maxDistance < distance) {
                                chosen = next;
                                maxDistance = distance;
                            }
                        } while (it.hasNext());
                    }
                }
                AnalyseMove chosenMove = (AnalyseMove) chosen;
                if (chosenMove != null) {
                    callback.invoke(chosenMove);
                    return;
                }
            }
            callback.invoke(bestMove.element);
            return;
        }
        if (gameSession.gameConfig.mPlayModeConfig.isChaosStyle()) {
            if (!(bestMove.element.mPolicy > 0.8d) && gameSession.gameRecord.history.size() < 180) {
                List moveList = moves.element;
                ArrayList filtered = new ArrayList();
                for (Object item : moveList) {
                    AnalyseMove move = (AnalyseMove) item;
                    if (move instanceof LeelaAnalyseMove) {
                        AnalyseMove best = bestMove.element;
                        if (best instanceof LeelaAnalyseMove) {
                            double areas = ((LeelaAnalyseMove) move).mAreas;
                            LeelaAnalyseMove leelaBest = (LeelaAnalyseMove) best;
                            if ((!(areas + 0.5d >= leelaBest.mAreas) || !(move.mValue + 0.075d >= leelaBest.mValue)) && (!(areas + 0.75d >= leelaBest.mAreas) || !(move.mValue + 0.05d >= leelaBest.mValue)) || (move.mPlayouts < leelaBest.mPlayouts / 5 || !((LeelaAnalyseMove) move).isReliable())) {
                                continue;
                            }
                        }
                    }
                    filtered.add(item);
                }
                // Pick the most complex move
                Iterator it = filtered.iterator();
                Object chosen = null;
                if (it.hasNext()) {
                    chosen = it.next();
                    if (it.hasNext()) {
                        AnalyseMove first = (AnalyseMove) chosen;
                        // A non-Leela candidate counts as complexity 0, so a Leela candidate with
                        // any positive complexity beats it.
                        float maxComplexity = first instanceof LeelaAnalyseMove ? ((LeelaAnalyseMove) first).mComplexity : 0.0f;
                        do {
                            Object next = it.next();
                            AnalyseMove nextMove = (AnalyseMove) next;
                            float complexity = nextMove instanceof LeelaAnalyseMove ? ((LeelaAnalyseMove) nextMove).mComplexity : 0.0f;
                            if (Float.compare(maxComplexity, complexity) < 0) {
                                chosen = next;
                                maxComplexity = complexity;
                            }
                        } while (it.hasNext());
                    }
                }
                AnalyseMove chosenMove = (AnalyseMove) chosen;
                if (chosenMove != null) {
                    callback.invoke(chosenMove);
                    return;
                }
            }
            callback.invoke(bestMove.element);
            return;
        }
        // Every other play mode reports the engine's best move as is.
        callback.invoke(bestMove.element);
    }

    /**
     * Builds avoid moves only when the record is not empty and the last move is missing or has no
     * point (a pass). Otherwise an empty list is sent. setAvoidMoves is called whenever an engine
     * session exists, even with zero moves.
     */
    @Override // app.analyser.BoardController
    public final void onStart() {
        ArrayList moves = new ArrayList();
        GameSession gameSession = this.gameState;
        if (!gameSession.gameRecord.isEmpty()) {
            KoState lastMove = gameSession.gameRecord.lastMove();
            if (lastMove == null || lastMove.candidate.point == null) {
                // Bad-move fixing follows the analyse config in special mode and the play config
                // in mode one; in any other mode it is on.
                boolean fixBadMoves = gameSession.isSpecialMode() ? gameSession.gameConfig.mAnalyseModeConfig.mBadMoveFixEnable
                        : gameSession.isModeOne() ? gameSession.gameConfig.mPlayModeConfig.mBadMoveFixEnable : true;
                int size = gameSession.boardSize;
                for (int x = 0; x < size; x++) {
                    int rows = gameSession.boardSize;
                    for (int y = 0; y < rows; y++) {
                        BoardPoint boardPoint = new BoardPoint(x, y);
                        Board record = gameSession.gameRecord;
                        // Only points for which the record's isSuicide returns true are
                        // considered, and each such point is tested independently by the two
                        // checks below.
                        if (record != null && record.isSuicide(boardPoint)) {
                            // Wrestle style: a point with no chains around it is added to the list
                            if (gameSession.isModeOne() && gameSession.gameConfig.mPlayModeConfig.isWrestleStyle()) {
                                Board board = gameSession.gameRecord;
                                Set nearby = new LinkedHashSet();
                                AnyNeighborChains anyNeighborChains = new AnyNeighborChains(board);
                                int boardSize = board.boardSize;
                                // Collects chains reachable from the point through
                                // AnyNeighborChains, passing the board size and 2.
                                nearby.addAll(Board.Neighbors.collectNeighbors(anyNeighborChains, boardPoint, null, boardSize, 2));
                                NeighborChains neighborChains = new NeighborChains(board);
                                LinkedHashSet diagonal = new LinkedHashSet();
                                // Visits the four diagonal quadrants, each a 2x2 block of offsets
                                // 1..2 in x and y, skipping any point off the board. Example: at
                                // (0,0), only the +x/+y block runs, visiting (1,1), (1,2), (2,1)
                                // and (2,2).
                                for (int dx = 1; dx <= 2; dx++) {
                                    for (int dy = 1; dy <= 2; dy++) {
                                        if (boardPoint.x - dx > -1 && boardPoint.y - dy > -1) {
                                            neighborChains.visit(diagonal, new BoardPoint(boardPoint.x - dx, boardPoint.y - dy), null);
                                        }
                                    }
                                }
                                for (int dx = 1; dx <= 2; dx++) {
                                    for (int dy = 1; dy <= 2; dy++) {
                                        if (boardPoint.x + dx < boardSize && boardPoint.y - dy > -1) {
                                            neighborChains.visit(diagonal, new BoardPoint(boardPoint.x + dx, boardPoint.y - dy), null);
                                        }
                                    }
                                }
                                for (int dx = 1; dx <= 2; dx++) {
                                    for (int dy = 1; dy <= 2; dy++) {
                                        if (boardPoint.x - dx > -1 && boardPoint.y + dy < boardSize) {
                                            neighborChains.visit(diagonal, new BoardPoint(boardPoint.x - dx, boardPoint.y + dy), null);
                                        }
                                    }
                                }
                                for (int dx = 1; dx <= 2; dx++) {
                                    for (int dy = 1; dy <= 2; dy++) {
                                        if (boardPoint.x + dx < boardSize && boardPoint.y + dy < boardSize) {
                                            neighborChains.visit(diagonal, new BoardPoint(boardPoint.x + dx, boardPoint.y + dy), null);
                                        }
                                    }
                                }
                                nearby.addAll(diagonal);
                                // The point becomes an avoid move for the side to play only when
                                // both searches found nothing around it.
                                if (nearby.isEmpty()) {
                                    AnalyseMove analyseMove = new LeelaAnalyseMove();
                                    analyseMove.mCoordinate = GoUtils.formatCoordinate(gameSession.boardSize, boardPoint);
                                    analyseMove.mColor = gameSession.gameRecord.nextPlayerColor();
                                    moves.add(analyseMove);
                                }
                            }
                            if (fixBadMoves) {
                                Candidate candidate = new Candidate();
                                candidate.point = boardPoint;
                                candidate.color = gameSession.gameRecord.nextPlayerColor();
                                // In the bad-move check, the point is added when the record judges
                                // this candidate, for the side to move, a good move.
                                if (gameSession.gameRecord.isGoodMove(candidate)) {
                                    AnalyseMove analyseMove = new LeelaAnalyseMove();
                                    analyseMove.mCoordinate = GoUtils.formatCoordinate(gameSession.boardSize, boardPoint);
                                    analyseMove.mColor = gameSession.gameRecord.nextPlayerColor();
                                    moves.add(analyseMove);
                                }
                            }
                        }
                    }
                }
            }
        }
        AnalyseThread analyseThread = gameSession.engineSession;
        if (analyseThread != null) {
            analyseThread.setAvoidMoves(moves.size(), moves);
        }
    }

    /**
     * Does nothing while the session is loaded or when no positions are selected. Otherwise it
     * sends the now-empty allowed list with mode 1 and restarts analysis.
     */
    @Override // app.analyser.BoardController
    public final void onStop() {
        GameSession gameSession = this.gameState;
        if (gameSession.isLoaded) {
            return;
        }
        ArrayList<BoardPoint> points = this.selectedPoints;
        if (points.isEmpty()) {
            return;
        }
        points.clear();
        AnalyseThread analyseThread = gameSession.engineSession;
        if (analyseThread != null) {
            analyseThread.setAllowPositions(1, points);
        }
        clearBoard();
    }

    /**
     * Adds the point to markedPoints unless it is already there, sends the avoid list, and
     * restarts analysis. It returns true either way, and false only while the session is loaded.
     */
    @Override // app.analyser.BoardController
    public final boolean isLegal(BoardPoint point) {
        GameSession gameSession = this.gameState;
        if (gameSession.isLoaded) {
            return false;
        }
        ArrayList<BoardPoint> points = this.markedPoints;
        if (!points.contains(point)) {
            points.add(point);
            AnalyseThread analyseThread = gameSession.engineSession;
            if (analyseThread != null) {
                analyseThread.setAvoidPositions(points);
            }
            clearBoard();
            return true;
        }
        return true;
    }

    /**
     * Loads opening-book moves for the current position when the book is enabled for this mode:
     * play config in mode one, analyse config in special mode. They become the engine's allowed
     * moves and the info panel's book moves. When the book is off, an empty list is sent with mode
     * 0 and the panel gets an empty list.
     */
    @Override // app.analyser.BoardController
    public final void undo() {
        HashSet bookMoves = new HashSet();
        ArrayList moves = new ArrayList();
        boolean isModeOne = gameState.isModeOne();
        int symmetry = 0;
        if (isModeOne && gameState.gameConfig.mPlayModeConfig.mOpeningBookEnable || gameState.isSpecialMode() && gameState.gameConfig.mAnalyseModeConfig.mOpeningBookEnable) {
            // Try each of the 8 board symmetries until the book has moves
            while (bookMoves.isEmpty()) {
                // One pass per symmetry index, using the board state stored for that index in
                // stoneArray. The book is used only when its size and the state's size match the
                // session's board size.
                int boardSize = gameState.boardSize;
                ArrayList found = new ArrayList();
                GameSession gameSession = gameState;
                OpeningBook openingBook = gameSession.moveNode;
                if (openingBook != null && openingBook.boardSize == boardSize) {
                    BoardState boardState = gameSession.stoneArray[symmetry];
                    if (boardState != null && boardState.boardSize == boardSize) {
                        Long key = boardState.hashTable.key;
                        if (key != null) {
                            List entries = (List) gameState.moveNode.entries.get(key);
                            if (entries != null) {
                                for (OpeningBook.Entry entry : (List<OpeningBook.Entry>) entries) {
                                    short move = entry.move;
                                    int y;
                                    int x;
                                    // entry.move is a flat index (row times boardSize plus column)
                                    // in the transformed frame; each case maps it back to board x,
                                    // y. Example on 19x19 with move 41: column 3 and row 2 give
                                    // (3,2) in case 0, (15,2) in case 1, and (2,3) in case 3.
                                    switch (symmetry) {
                                        case 0:
                                            x = move % boardSize;
                                            y = move / boardSize;
                                            break;
                                        case 1:
                                            x = boardSize - 1 - move % boardSize;
                                            y = move / boardSize;
                                            break;
                                        case 2:
                                            x = move % boardSize;
                                            y = boardSize - 1 - move / boardSize;
                                            break;
                                        case 3:
                                            x = move / boardSize;
                                            y = move % boardSize;
                                            break;
                                        case 4:
                                            x = boardSize - 1 - move / boardSize;
                                            y = boardSize - 1 - move % boardSize;
                                            break;
                                        case 5:
                                            x = move / boardSize;
                                            y = boardSize - 1 - move % boardSize;
                                            break;
                                        case 6:
                                            x = boardSize - 1 - move % boardSize;
                                            y = boardSize - 1 - move / boardSize;
                                            break;
                                        case 7:
                                            x = boardSize - 1 - move / boardSize;
                                            y = move % boardSize;
                                            break;
                                        default:
                                            y = -1;
                                            x = -1;
                                            break;
                                    }
                                    if (x >= 0 && y >= 0) {
                                        // The book's winrate is divided by 100; when the side to
                                        // move is -1 it is flipped to 100 minus that. Example:
                                        // 5230 becomes 52.3, or 47.7 for side -1.
                                        float f = entry.winrate / 100.0f;
                                        if (gameState.gameRecord.nextPlayerColor() == -1) {
                                            f = 100 - f;
                                        }
                                        // Stored as a string formatted to 1 decimal place and
                                        // parsed back further down. Equal point-and-text pairs
                                        // collapse in the HashSet.
                                        found.add(new Pair(new BoardPoint((byte) x, (byte) y), Format.formatFloat(f, 1)));
                                    }
                                }
                            }
                        }
                    }
                }
                bookMoves.addAll(found);
                // The loop stops at the first symmetry that yields moves, or after all 8 have been
                // tried with none found.
                if (++symmetry >= 8) {
                    break;
                }
            }
            Iterator it = bookMoves.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                AnalyseMove create = new LeelaAnalyseMove();
                create.mCoordinate = GoUtils.formatCoordinate(gameState.boardSize, (BoardPoint) pair.first);
                String second = (String) pair.second;
                float value = 0.0f;
                if (!TextUtils.isEmpty(second)) {
                    // A value that does not parse is logged and left at 0, so the move is still
                    // sent with mValue 0.
                    try {
                        value = Float.parseFloat(second);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                create.mValue = value;
                create.mColor = gameState.gameRecord.nextPlayerColor();
                moves.add(create);
            }
            AnalyseThread analyseThread = gameState.engineSession;
            if (analyseThread != null) {
                analyseThread.setAllowMoves(1, moves);
            }
        } else {
            // Book disabled: the empty list goes out with mode 0 instead of 1.
            AnalyseThread analyseThread = gameState.engineSession;
            if (analyseThread != null) {
                analyseThread.setAllowMoves(0, moves);
            }
        }
        InfoPanel infoPanel = gameState.moveListener;
        if (infoPanel != null) {
            infoPanel.setBookMoves(CollectionsKt.toList(bookMoves));
        }
    }

    /**
     * Clears every avoided position, unless the session is loaded or nothing is marked. The engine
     * gets the empty list, then analysis restarts.
     */
    @Override // app.analyser.BoardController
    public final void pass() {
        GameSession gameSession = this.gameState;
        if (gameSession.isLoaded) {
            return;
        }
        ArrayList<BoardPoint> points = this.markedPoints;
        if (points.isEmpty()) {
            return;
        }
        points.clear();
        AnalyseThread analyseThread = gameSession.engineSession;
        if (analyseThread != null) {
            analyseThread.setAvoidPositions(points);
        }
        clearBoard();
    }

    /**
     * Adds the point to the allowed positions if absent, sends them with mode 1, and restarts
     * analysis. It returns false only while loaded.
     */
    @Override // app.analyser.BoardController
    public final boolean canPlay(BoardPoint point) {
        GameSession gameSession = this.gameState;
        if (gameSession.isLoaded) {
            return false;
        }
        ArrayList<BoardPoint> points = this.selectedPoints;
        if (!points.contains(point)) {
            points.add(point);
            AnalyseThread analyseThread = gameSession.engineSession;
            if (analyseThread != null) {
                analyseThread.setAllowPositions(1, points);
            }
            clearBoard();
            return true;
        }
        return true;
    }

    /**
     * Removes the point from the allowed positions if present, then sends and restarts. It returns
     * true whether or not the point was there, and false only while loaded.
     */
    @Override // app.analyser.BoardController
    public final boolean isSuicide(BoardPoint point) {
        GameSession gameSession = this.gameState;
        if (gameSession.isLoaded) {
            return false;
        }
        ArrayList<BoardPoint> points = this.selectedPoints;
        if (points.contains(point)) {
            points.remove(point);
            AnalyseThread analyseThread = gameSession.engineSession;
            if (analyseThread != null) {
                analyseThread.setAllowPositions(1, points);
            }
            clearBoard();
            return true;
        }
        return true;
    }

    @Override // app.analyser.BoardController
    public final void setEnabled(boolean enabled) {
        // Special mode only refreshes the listeners in historyList. Mode one chooses between
        // starting the engine's turn and finishing analysis. In either mode, the clock's update
        // runs at the end.
        if (this.gameState.isSpecialMode()) {
            for (EngineListener listener : (ArrayList<EngineListener>) this.gameState.historyList) {
                listener.refresh();
            }
        } else if (this.gameState.isModeOne()) {
            if (this.gameState.gameConfig.mPlayModeConfig.isSelfPlayType()) {
                // In self-play, the player's colour is reset to whichever side moves next before
                // the turn checks below.
                this.gameState.gameConfig.mPlayModeConfig.mPlayerColor = BoardCoords.toPlayerColor(this.gameState.gameRecord.nextPlayerColor());
            }
            if (this.gameState.isPlayerTurn()) {
                // On the player's turn, the engine keeps thinking only when pondering is on and
                // the game has not ended in two passes; otherwise analysis is finished with the
                // given flag.
                if (this.gameState.gameConfig.mPlayModeConfig.mPondering && !this.gameState.gameRecord.isDoublePass()) {
                    startEngineTurn();
                } else {
                    finishAnalysis(enabled);
                }
            } else if (!this.gameState.isPaused && (this.gameState.commentView.isEnded() || this.gameState.gameRecord.isDoublePass())) {
                // Not the player's turn and not paused: an ended comment view or a double pass
                // finishes analysis rather than asking the engine to move.
                finishAnalysis(enabled);
            } else {
                SgfNode2 sgfNode;
                // The engine's turn starts unless pondering is on and a non-idle comment view
                // exists.
                if (!this.gameState.gameConfig.mPlayModeConfig.mPondering || (sgfNode = this.gameState.commentView) == null || sgfNode.isIdle()) {
                    startEngineTurn();
                }
            }
        }
        this.engineThread.update();
    }

    /**
     * Removes the point from the avoided positions if present, sends the list, and restarts
     * analysis. It returns false only while loaded.
     */
    @Override // app.analyser.BoardController
    public final boolean isCapture(BoardPoint point) {
        GameSession gameSession = this.gameState;
        if (gameSession.isLoaded) {
            return false;
        }
        ArrayList<BoardPoint> points = this.markedPoints;
        if (points.contains(point)) {
            points.remove(point);
            AnalyseThread analyseThread = gameSession.engineSession;
            if (analyseThread != null) {
                analyseThread.setAvoidPositions(points);
            }
            clearBoard();
            return true;
        }
        return true;
    }

    /**
     * Restarts analysis so that new allowed or avoided lists take effect. When the engine is
     * analysing, it is finished with true, queued main-thread work is dropped, the side to move is
     * set again, and the clock starts if stopped.
     */
    @Override // app.analyser.BoardController
    public final void clearBoard() {
        GameSession gameSession = this.gameState;
        AnalyseThread analyseThread = gameSession.engineSession;
        if (analyseThread != null) {
            if (analyseThread.analysing.get()) {
                gameSession.engineSession.finishAnalysis(true);
                this.mainHandler.handler.removeCallbacksAndMessages(null);
                gameSession.engineSession.setColorToPlay(gameSession.gameRecord.nextPlayerColor());
                ClockController clockController = this.engineThread;
                if (!clockController.isRunning()) {
                    clockController.start();
                    return;
                }
                return;
            }
            // When the engine is not analysing, only the colorToPlay field is updated, directly,
            // without calling setColorToPlay.
            gameSession.engineSession.colorToPlay = gameSession.gameRecord.nextPlayerColor();
        }
    }

    public final void finishAnalysis(boolean finish) {
        // The AI move job is cancelled first, so it cannot report a move after analysis has
        // stopped.
        if (aiMoveJob != null) {
            aiMoveJob.cancel(null);
        }
        GameSession gameSession = this.gameState;
        AnalyseThread analyseThread = gameSession.engineSession;
        if (analyseThread != null) {
            analyseThread.finishAnalysis(finish);
        }
        this.mainHandler.handler.removeCallbacksAndMessages(null);
        // Special mode restarts analysing on the engine thread right away; other modes only make
        // sure the clock is running.
        if (gameSession.isSpecialMode()) {
            this.engineThread.startAnalysing();
        } else {
            ClockController clockController = this.engineThread;
            if (!clockController.isRunning()) {
                clockController.start();
            }
        }
    }

    /**
     * Does nothing beyond the book lookup when the session has no engine. In mode one, when it is
     * not the player's turn, the AI move is started after the colour to play is set.
     */
    public final void startEngineTurn() {
        // the opening book's moves for this position go to the engine and the board first
        undo();
        GameSession gameSession = this.gameState;
        AnalyseThread analyseThread = gameSession.engineSession;
        if (analyseThread != null) {
            analyseThread.setColorToPlay(gameSession.gameRecord.nextPlayerColor());
            if (gameSession.isModeOne() && !gameSession.isPlayerTurn()) {
                GameAnalyserFacadeKt.startAiMove(this);
            }
            ClockController clockController = this.engineThread;
            if (!clockController.isRunning()) {
                clockController.start();
            }
        }
    }

    /** The game session this manager works on (the controller reads it as session). */
    public final GameSession getSession() {
        return gameState;
    }

    /** Analysis on: the engine analyses the current node, and each node moved to (isAnalysing). */
    public final void start() {
        resumeAnalyse();
    }

    /**
     * The flag is set before setEnabled(true), so the turn logic and listeners it triggers already
     * see analysis as on.
     */
    public final void resumeAnalyse() {
        gameState.isAnalysing = true;
        setEnabled(true);
    }

    /**
     * The flag is cleared before finishAnalysis, which cancels the AI job and stops the engine
     * with the given flag.
     */
    public final void stopAnalyse(boolean finish) {
        gameState.isAnalysing = false;
        finishAnalysis(finish);
    }

    // 引擎对局（app.board）开关与按钮的称呼

    /** 暂停分析：finish 时连同引擎的分析一起停下 */
    public final void pause(boolean finish) {
        stopAnalyse(finish);
    }

    /** 恢复分析 */
    public final void resume() {
        resumeAnalyse();
    }

    /** The AI's turn: its move job and the engine's latest candidates it chooses from (startAiMove). */
    public Job aiMoveJob;
    /**
     * Have the same Ref types that selectMove takes for the best move and the candidate list.
     */
    public Ref.ObjectRef<AnalyseMove> aiBestMove;
    public Ref.ObjectRef<List<AnalyseMove>> aiMoves;

    /** Shows the engine's latest candidates (the game screen's showAnalyseMoves), after each quiet spell of updates (AnalysisStartTask). */
    public Function1<List<AnalyseMove>, Unit> onAnalysisShown;
}
