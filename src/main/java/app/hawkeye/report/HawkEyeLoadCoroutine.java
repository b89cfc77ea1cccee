/*
 * Builds the analysis report for one game on a coroutine: it copies the game file from the
 * activity's intent into the cache, parses it as SGF or falls back to an empty game, then walks
 * the root and every listed node in order. For each node that carries engine analysis, taken from
 * its "HM" property or else from its comment, it fills per-point board arrays, picks the best
 * move, matches the move played next, and stores an AnalysisState for that node in
 * EngineRegistry.analysisStates. Counters shared across the walk give each state cumulative
 * per-colour figures up to its node, and large drops in value or area are collected as
 * MoveSuggestion entries. Finally the suggestions replace EngineRegistry.pendingTasks in
 * move-number order, the board is filled through the activity's gameFacade, and the result is
 * handed to the UI thread.
 */
package app.hawkeye.report;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.gson.reflect.TypeToken;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import app.analysis.ui.AnalysisState;
import app.util.GoUtils;
import go.engine.BoardState;
import app.io.FileUtils;
import analyser.engine.AnalyseCache;
import app.util3.Prefs;
import sgf.SgfFiles;
import sgf.SgfGame;
import sgf.SgfNode2;
import sgf.SgfNode;
import app.model.MoveSuggestion;
import ui.ShowResultRunnable;
import app.util2.CacheStore;
import app.util2.GameStateBuilder;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.analyser.AnalyseMove;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;
import cn.garlavik.aq.module.hawkeye.EngineRegistry;
import cn.garlavik.aq.module.hawkeye.HawkEyeReportActivity;
import cn.garlavik.aq.module.hawkeye.HawkEyeTask;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * The body has no suspension point, so a single invokeSuspend call runs the whole load and returns
 * Unit.
 */
@DebugMetadata(c = "cn.garlavik.aq.module.hawkeye.HawkEyeReportActivity$startGame$1", f = "HawkEyeReportActivity.kt", l = {}, m = "invokeSuspend")
public final class HawkEyeLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Activity whose intent supplies the game and whose UI thread receives the progress task,
    // parse errors and the final result.
    public final HawkEyeReportActivity activity;

    // Arity 2 matches the scope and continuation pair passed to invoke.
    public HawkEyeLoadCoroutine(HawkEyeReportActivity hawkEyeReportActivity, Continuation<? super HawkEyeLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = hawkEyeReportActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance tied to the same activity; the receiver argument is not
        // stored.
        return (Continuation<Unit>) (Continuation) new HawkEyeLoadCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance and runs its body at once, resuming it with Unit.
        return ((HawkEyeLoadCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Any failure in the body, including checked I/O exceptions from the file and gzip
        // streams, leaves through rethrowUnchecked unchanged.
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Throws at once if the coroutine was resumed with a failed result.
            ResultKt.throwOnFailure(obj);

            HawkEyeReportActivity hawkEyeReportActivity = this.activity;
            // Hands a UI task to the activity before any loading starts.
            hawkEyeReportActivity.runOnUiThread(new ReportUiRunnable(0, hawkEyeReportActivity));

            // Start time for the load-duration log below.
            long currentTimeMillis = System.currentTimeMillis();
            Intent intent = hawkEyeReportActivity.getIntent();
            Uri data;
            String path;
            // The intent's data Uri is copied into the app cache and the copy's path is parsed;
            // with no intent or no data the path stays null.
            if (intent != null && (data = intent.getData()) != null) {
                path = CacheStore.copyUriToCache(hawkEyeReportActivity, data);
            } else {
                path = null;
            }
            Pair gamePair;
            loadGame:
            {
                // The labelled block is left early only with a parsed game; an empty path, a file
                // that fails the existence check, or a parse error all fall through to the
                // empty-game fallback.
                if (FileUtils.fileExists(path)) {
                    SgfGame loadedGame;
                    if (path != null && path.length() != 0) {
                        try {
                            // The file's text encoding is detected first and passed to the SGF
                            // parser.
                            String encoding = FileUtils.detectEncoding(new File(path));
                            FileInputStream fileInputStream = new FileInputStream(path);
                            loadedGame = SgfFiles.parse(new BufferedInputStream(fileInputStream), encoding);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            // A parse failure is reported on the UI thread with the path, and
                            // loading carries on with the empty game instead of aborting.
                            hawkEyeReportActivity.runOnUiThread(new ReportErrorRunnable(hawkEyeReportActivity, 0, path));
                            loadedGame = null;
                        }
                    } else {
                        loadedGame = null;
                    }
                    if (loadedGame != null) {
                        // The second pair element is 0 for both the parsed and the fallback game.
                        gamePair = new Pair<>(loadedGame, 0);
                        break loadGame;
                    }
                }
                // No readable game file: fall back to an empty 19x19 game
                SgfGame emptyGame = new SgfGame();
                // Title and player come from string resources; the fallback also gets komi 7.5,
                // handicap 0 and a fresh first move node.
                emptyGame.setTitle(hawkEyeReportActivity.getString(2131886193));
                emptyGame.setPlayer(hawkEyeReportActivity.getString(2131887157));
                emptyGame.setBoardSize(19);
                emptyGame.setKomi(7.5f);
                emptyGame.addValue("HA", String.valueOf(0));
                emptyGame.firstMove = new SgfNode2();
                gamePair = new Pair<>(emptyGame, 0);
            }
            // Logs the milliseconds spent reading or building the game.
            Log.e("HawkEyeReportManager", "\u52a0\u8f7d\u68cb\u8c31:" + (System.currentTimeMillis() - currentTimeMillis));
            ArrayMap<SgfNode, AnalysisState> engines = EngineRegistry.analysisStates;
            SgfGame game = (SgfGame) gamePair.getFirst();
            Intrinsics.checkNotNullParameter(game, "game");
            // Index 0 is always the game root, followed by the nodes listed from firstMove; the
            // same index is passed to computeOffset below.
            ArrayList nodes = new ArrayList<>();
            nodes.add(game);
            nodes.addAll(SgfGame.listNodes(game.firstMove));
            // MoveSuggestion entries flagged during the walk; an entry equal to one already
            // present is not added.
            ArrayList mistakes = new ArrayList<>();
            int nodeCount = nodes.size();
            // Best move of the last node that had analysis; nodes without analysis leave it
            // unchanged, so it can belong to an earlier position than the one just before.
            AnalyseMove previousBestMove = null;
            // These counters run across all nodes, so each AnalysisState records figures
            // accumulated from the root up to its own node.
            int blackBestCount = 0;
            int whiteBestCount = 0;
            int blackGoodCount = 0;
            int blackTurnCount = 0;
            int whiteTurnCount = 0;
            int whiteGoodCount = 0;
            float blackValueLoss = 0.0f;
            float whiteValueLoss = 0.0f;
            float blackAreaLoss = 0.0f;
            float whiteAreaLoss = 0.0f;
            for (int index = 0; index < nodeCount; index++) {
                Object item = nodes.get(index);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                SgfNode sgfNode = (SgfNode) item;
                // A non-empty HM property wins; otherwise a non-empty comment is parsed; otherwise
                // the list stays null and the node is skipped.
                String heatMap = sgfNode.getProperty("HM");
                List list;
                if (heatMap != null && heatMap.length() != 0) {
                    String encodedHeatMap = sgfNode.getProperty("HM");
                    Intrinsics.checkNotNullExpressionValue(encodedHeatMap, "getHeatMap(...)");
                    // Flag 0 is Base64.DEFAULT; the bytes are read as UTF-8 text and, only if that
                    // text is not empty, turned back into bytes with ISO-8859-1 for the gzip
                    // stream.
                    byte[] decode = Base64.decode(encodedHeatMap, 0);
                    Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
                    Charset charset = Charsets.UTF_8;
                    String json = new String(decode, charset);
                    Charset charset2 = Charsets.ISO_8859_1;
                    Intrinsics.checkNotNullParameter(charset2, "charset");
                    if (!TextUtils.isEmpty(json)) {
                        // The heat map is a gzip-compressed JSON list of analysed moves
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        byte[] bytes = json.getBytes(charset2);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                        InputStream gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
                        byte[] buffer = new byte[1024];
                        // Copies the inflated stream 1 KB at a time until read returns -1;
                        // toString then decodes the bytes with the platform default charset.
                        for (int read = gZIPInputStream.read(buffer); read >= 0; read = gZIPInputStream.read(buffer)) {
                            byteArrayOutputStream.write(buffer, 0, read);
                        }
                        json = byteArrayOutputStream.toString();
                        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                    }
                    HawkEyeTask.Companion.getClass();
                    Gson gson = HawkEyeTask.gson;
                    // The generic list type comes from HawkEyeTask.AnalyseMoveListType; a null
                    // fromJson result fails the not-null check that follows.
                    Type type = new HawkEyeTask.AnalyseMoveListType().getType();
                    gson.getClass();
                    Object parsed = gson.fromJson(json, TypeToken.get(type));
                    Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
                    // A mutable copy, so it can be sorted in place and trimmed.
                    list = kotlin.collections.CollectionsKt.toMutableList((Collection) parsed);
                } else {
                    String comment = sgfNode.getComment();
                    if (comment != null && comment.length() != 0) {
                        // The lazily created AnalyseCache is shared by all nodes: parse is called
                        // with the comment before getMoves is read from the same instance.
                        kotlin.Lazy engineLazy = EngineRegistry.engineLazy;
                        ((AnalyseCache) engineLazy.getValue()).parse(sgfNode.getComment());
                        list = ((AnalyseCache) engineLazy.getValue()).getMoves();
                    } else {
                        list = null;
                    }
                }
                // Nodes with no analysis or an empty move list get no AnalysisState and change no
                // counter or previousBestMove.
                if (list != null && !list.isEmpty()) {
                    // One cell per board point, indexed size * y + x; a 19x19 board gives 361
                    // cells, and point (3, 15) lands at 19 * 15 + 3 = 288.
                    float[] policies = new float[game.getBoardSize() * game.getBoardSize()];
                    float[] values = new float[game.getBoardSize() * game.getBoardSize()];
                    float[] areas = new float[game.getBoardSize() * game.getBoardSize()];
                    int[] playouts = new int[game.getBoardSize() * game.getBoardSize()];
                    int[] orders = new int[game.getBoardSize() * game.getBoardSize()];
                    // values, playouts and orders start at -1 to mark points with no analysed
                    // move; policies and areas keep Java's default 0.
                    for (int position = 0; position < values.length; position++) {
                        values[position] = -1.0f;
                    }
                    for (int position = 0; position < playouts.length; position++) {
                        playouts[position] = -1;
                    }
                    for (int position = 0; position < orders.length; position++) {
                        orders[position] = -1;
                    }
                    // The following node, whose point is the move played from this position; null
                    // at the last index.
                    SgfNode nextNode = index < nodes.size() - 1 ? (SgfNode) nodes.get(index + 1) : null;
                    String previousCoordinate = "";
                    // Coordinate of the move actually played after this position
                    String playedCoordinate = nextNode instanceof SgfNode2
                            ? GoUtils.formatCoordinate(((SgfNode2) nextNode).getPoint(), game.getBoardSize()) : "";
                    MoveOrderComparator moveOrderComparator = MoveOrderComparator.INSTANCE;
                    // Sorted by ascending mOrder, so trimming keeps the engine's top-ranked moves.
                    kotlin.collections.CollectionsKt.sortWith(list, new FunctionComparator(moveOrderComparator));
                    // Keeps at least 3 alternatives, 12 by default; a setting of 1 still keeps 3,
                    // and with 20 moves and the default the last 8 are dropped.
                    int max = Math.max(3, Prefs.getInt("KEY_ALTERNATIVE_COUNT", 12));
                    if (list.size() > max) {
                        int size = list.size();
                        // Dropped moves have their on-board cells set to the empty defaults, 0 or
                        // -1, before the list is cut to its first max entries.
                        for (int extra = max; extra < size; extra++) {
                            String coordinate = ((AnalyseMove) list.get(extra)).mCoordinate;
                            Point point = GoUtils.parseCoordinate(game.getBoardSize(), coordinate);
                            int x = point.x;
                            int y = point.y;
                            int position = game.getBoardSize() * y + x;
                            if (position >= 0 && position < game.getBoardSize() * game.getBoardSize()) {
                                policies[position] = 0.0f;
                                values[position] = -1.0f;
                                areas[position] = 0.0f;
                                playouts[position] = -1;
                                orders[position] = -1;
                            }
                        }
                        // subList is a view backed by the sorted list, and that view is what gets
                        // stored in the state below.
                        list = list.subList(0, max);
                    }
                    AnalysisState analysisState = new AnalysisState();
                    // Any move whose order is below Integer.MAX_VALUE replaces the start value;
                    // the strict less-than keeps the earliest move when orders tie.
                    int bestOrder = Integer.MAX_VALUE;
                    AnalyseMove bestMove = null;
                    AnalyseMove playedMove = null;
                    int bestMoveIndex = -1;
                    for (AnalyseMove analyseMove : (List<AnalyseMove>) list) {
                        // Colour of the side to move after this node
                        analyseMove.mColor = (sgfNode instanceof SgfNode2 ? ((SgfNode2) sgfNode).isBlack()
                                : sgfNode instanceof SgfGame && ((SgfGame) sgfNode).getHandicap() > 0) ? (byte) -1 : (byte) 1;
                        String coordinate = analyseMove.mCoordinate;
                        Point point = GoUtils.parseCoordinate(game.getBoardSize(), coordinate);
                        int x = point.x;
                        int y = point.y;
                        // A parsed position outside the board leaves the arrays untouched, but
                        // that move can still become the best or the played move.
                        int position = game.getBoardSize() * y + x;
                        if (position >= 0 && position < game.getBoardSize() * game.getBoardSize()) {
                            policies[position] = analyseMove.mPolicy;
                            values[position] = analyseMove.mValue;
                            if (analyseMove instanceof LeelaAnalyseMove) {
                                // Only LeelaAnalyseMove carries an area figure; other moves leave
                                // the cell at 0.
                                areas[position] = ((LeelaAnalyseMove) analyseMove).mAreas;
                            }
                            playouts[position] = analyseMove.mPlayouts;
                            orders[position] = analyseMove.mOrder;
                        }
                        int order = analyseMove.mOrder;
                        if (order < bestOrder) {
                            // bestMoveIndex takes the position without the board-range check
                            // applied to the arrays.
                            bestMoveIndex = position;
                            bestOrder = order;
                            bestMove = analyseMove;
                        }
                        // Matched by coordinate text, so an empty playedCoordinate matches only a
                        // move whose coordinate is also empty.
                        if (Intrinsics.areEqual(playedCoordinate, analyseMove.mCoordinate)) {
                            playedMove = analyseMove;
                        }
                    }
                    // Best counts need mOrder <= 1; good counts need mOrder <= 3 and either mOrder
                    // == 1 or more than a third of the best move's playouts, by integer division:
                    // with 100 best playouts a third-ranked move needs at least 34.
                    if (playedMove != null) {
                        if (playedMove.isBlack()) {
                            int order = playedMove.mOrder;
                            if (order <= 1) {
                                blackBestCount++;
                                analysisState.isTerritoryShown = true;
                            }
                            if (order <= 3 && (order == 1 || playedMove.mPlayouts > (bestMove != null ? bestMove.mPlayouts : 0) / 3)) {
                                blackGoodCount++;
                                analysisState.hasBlackLead = true;
                            }
                        } else if (playedMove.isWhite()) {
                            int order = playedMove.mOrder;
                            if (order <= 1) {
                                whiteBestCount++;
                                analysisState.isForecastShown = true;
                            }
                            if (order <= 3 && (order == 1 || playedMove.mPlayouts > (bestMove != null ? bestMove.mPlayouts : 0) / 3)) {
                                whiteGoodCount++;
                                analysisState.hasWhiteLead = true;
                            }
                        }
                    }
                    // the last position has no move played after it: no turn to count
                    if (bestMove != null && nextNode != null) {
                        // Turns are counted by the best move's colour, which the loop above set
                        // from this node, not by the played move.
                        if (bestMove.isBlack()) {
                            blackTurnCount++;
                        } else if (bestMove.isWhite()) {
                            whiteTurnCount++;
                        }
                    }
                    analysisState.analyseMoves.addAll((Collection) list);
                    analysisState.policies = policies;
                    analysisState.values = values;
                    analysisState.areas = areas;
                    analysisState.playouts = playouts;
                    analysisState.orders = orders;
                    analysisState.bestMoveIndex = bestMoveIndex;
                    // Fractions of turns so far, zero before the first turn: 8 good black moves
                    // over 10 black turns give blackWinrate 0.8, and 5 best ones give blackScore
                    // 0.5.
                    analysisState.blackWinrate = blackTurnCount == 0 ? 0.0f : (blackGoodCount * 1.0f) / blackTurnCount;
                    analysisState.whiteWinrate = whiteTurnCount == 0 ? 0.0f : (whiteGoodCount * 1.0f) / whiteTurnCount;
                    analysisState.blackScore = blackTurnCount == 0 ? 0.0f : (blackBestCount * 1.0f) / blackTurnCount;
                    analysisState.whiteScore = whiteTurnCount == 0 ? 0.0f : (whiteBestCount * 1.0f) / whiteTurnCount;
                    // The stored object is the same instance, so the average-loss fields assigned
                    // further down still reach this map entry.
                    EngineRegistry.analysisStates.put(sgfNode, analysisState);
                    // Played move compared with the best move of this position
                    if (bestMove != null && bestMove.isReliable() && playedMove != null && playedMove.isReliable() && !Intrinsics.areEqual(bestMove, playedMove)) {
                        // Negative when the played move scores lower: played 0.40 against best
                        // 0.52 gives -0.12.
                        float valueLoss = playedMove.mValue - bestMove.mValue;
                        int playedPlayouts = playedMove.mPlayouts;
                        // The threshold tightens as playouts grow: -0.15 up to 20, -0.1 up to 80,
                        // -0.05 above; so -0.12 is flagged at 50 playouts but not at 15.
                        if (valueLoss <= (playedPlayouts <= 20 ? -0.15f : playedPlayouts <= 80 ? -0.1f : -0.05f)) {
                            MoveSuggestion moveSuggestion = new MoveSuggestion();
                            moveSuggestion.color = playedMove.mColor;
                            moveSuggestion.coordinate = playedMove.mCoordinate;
                            boolean isMoveNode = sgfNode instanceof SgfNode2;
                            int moveNumber;
                            if (isMoveNode) {
                                moveNumber = ((SgfNode2) sgfNode).moveNumber;
                            } else {
                                moveNumber = 0;
                            }
                            // The stored number is one past the node's own, since the entry
                            // concerns the move played after this node; at the root it becomes 1.
                            moveNumber++;
                            moveSuggestion.moveNumber = moveNumber;
                            moveSuggestion.node = isMoveNode ? (SgfNode2) sgfNode : null;
                            moveSuggestion.winrateLoss = valueLoss;
                            if ((bestMove instanceof LeelaAnalyseMove) && (playedMove instanceof LeelaAnalyseMove)) {
                                moveSuggestion.areaLoss = ((LeelaAnalyseMove) playedMove).mAreas - ((LeelaAnalyseMove) bestMove).mAreas;
                            }
                            // contains relies on MoveSuggestion equality, so an equal entry from
                            // an earlier check is not added twice.
                            if (!mistakes.contains(moveSuggestion)) {
                                mistakes.add(moveSuggestion);
                            }
                        }
                        // A second check on area alone, against a threshold from computeOffset
                        // that takes the playouts and node index; it can add its own entry for the
                        // same move.
                        if ((bestMove instanceof LeelaAnalyseMove) && (playedMove instanceof LeelaAnalyseMove)) {
                            LeelaAnalyseMove leelaPlayedMove = (LeelaAnalyseMove) playedMove;
                            float areaLoss = leelaPlayedMove.mAreas - ((LeelaAnalyseMove) bestMove).mAreas;
                            if (areaLoss <= EngineRegistry.computeOffset(leelaPlayedMove.mPlayouts, index)) {
                                MoveSuggestion moveSuggestion2 = new MoveSuggestion();
                                moveSuggestion2.color = leelaPlayedMove.mColor;
                                moveSuggestion2.coordinate = leelaPlayedMove.mCoordinate;
                                boolean isMoveNode = sgfNode instanceof SgfNode2;
                                int moveNumber;
                                if (isMoveNode) {
                                    moveNumber = ((SgfNode2) sgfNode).moveNumber;
                                } else {
                                    moveNumber = 0;
                                }
                                moveNumber++;
                                moveSuggestion2.moveNumber = moveNumber;
                                moveSuggestion2.node = isMoveNode ? (SgfNode2) sgfNode : null;
                                // winrateLoss is the same value difference as above, whether or
                                // not it passed its own threshold.
                                moveSuggestion2.winrateLoss = valueLoss;
                                moveSuggestion2.areaLoss = areaLoss;
                                if (!mistakes.contains(moveSuggestion2)) {
                                    mistakes.add(moveSuggestion2);
                                }
                            }
                        }
                    }
                    // Previous position's best move compared with this position's best move
                    if (bestMove != null && bestMove.isReliable() && previousBestMove != null && previousBestMove.isReliable()) {
                        // Previous best 0.60 and current best 0.50 give 1 - 0.50 - 0.60 = -0.10,
                        // which is flagged when the previous best had 21 to 80 playouts.
                        float valueLoss = 1 - bestMove.mValue - previousBestMove.mValue;
                        int previousPlayouts = previousBestMove.mPlayouts;
                        if (valueLoss <= (previousPlayouts <= 20 ? -0.15f : previousPlayouts <= 80 ? -0.1f : -0.05f)) {
                            MoveSuggestion moveSuggestion3 = new MoveSuggestion();
                            // This entry takes the previous best move's colour but this node's
                            // coordinate and move number, and links to the node's previous move
                            // rather than the node itself.
                            moveSuggestion3.color = previousBestMove.mColor;
                            boolean isMoveNode = sgfNode instanceof SgfNode2;
                            String coordinate;
                            if (isMoveNode) {
                                coordinate = GoUtils.formatCoordinate(((SgfNode2) sgfNode).getPoint(), game.getBoardSize());
                            } else {
                                coordinate = "";
                            }
                            moveSuggestion3.coordinate = coordinate;
                            moveSuggestion3.moveNumber = isMoveNode ? ((SgfNode2) sgfNode).moveNumber : 0;
                            moveSuggestion3.node = isMoveNode ? ((SgfNode2) sgfNode).getPreviousMove() : null;
                            moveSuggestion3.winrateLoss = valueLoss;
                            if ((bestMove instanceof LeelaAnalyseMove) && (previousBestMove instanceof LeelaAnalyseMove)) {
                                // Both areas are subtracted from zero: current 2.0 and previous
                                // 3.0 give -2.0 - 3.0 = -5.0.
                                moveSuggestion3.areaLoss = -((LeelaAnalyseMove) bestMove).mAreas - ((LeelaAnalyseMove) previousBestMove).mAreas;
                            }
                            if (!mistakes.contains(moveSuggestion3)) {
                                mistakes.add(moveSuggestion3);
                            }
                        }
                        if ((bestMove instanceof LeelaAnalyseMove) && (previousBestMove instanceof LeelaAnalyseMove)) {
                            float negatedAreas = -((LeelaAnalyseMove) bestMove).mAreas;
                            LeelaAnalyseMove leelaPreviousMove = (LeelaAnalyseMove) previousBestMove;
                            float areaLoss = negatedAreas - leelaPreviousMove.mAreas;
                            if (areaLoss <= EngineRegistry.computeOffset(leelaPreviousMove.mPlayouts, index)) {
                                MoveSuggestion moveSuggestion4 = new MoveSuggestion();
                                moveSuggestion4.color = leelaPreviousMove.mColor;
                                boolean isMoveNode = sgfNode instanceof SgfNode2;
                                if (isMoveNode) {
                                    // previousCoordinate keeps its empty start value when this
                                    // node is the root.
                                    previousCoordinate = GoUtils.formatCoordinate(((SgfNode2) sgfNode).getPoint(), game.getBoardSize());
                                }
                                moveSuggestion4.coordinate = previousCoordinate;
                                moveSuggestion4.moveNumber = isMoveNode ? ((SgfNode2) sgfNode).moveNumber : 0;
                                moveSuggestion4.node = isMoveNode ? ((SgfNode2) sgfNode).getPreviousMove() : null;
                                moveSuggestion4.winrateLoss = valueLoss;
                                moveSuggestion4.areaLoss = areaLoss;
                                if (!mistakes.contains(moveSuggestion4)) {
                                    mistakes.add(moveSuggestion4);
                                }
                            }
                        }
                    }
                    // A played move that differs from the best adds played minus best to the best
                    // move's colour; otherwise, with no match or a match on the best move, the
                    // previous-best loss goes to the colour opposite the current best move.
                    if (bestMove != null) {
                        if (playedMove != null && !Intrinsics.areEqual(bestMove, playedMove)) {
                            float valueLoss = playedMove.mValue - bestMove.mValue;
                            if (bestMove.isBlack()) {
                                blackValueLoss += valueLoss;
                            } else {
                                whiteValueLoss += valueLoss;
                            }
                            if ((bestMove instanceof LeelaAnalyseMove) && (playedMove instanceof LeelaAnalyseMove)) {
                                float playedAreas = ((LeelaAnalyseMove) playedMove).mAreas;
                                LeelaAnalyseMove leelaBestMove = (LeelaAnalyseMove) bestMove;
                                float areaLoss = playedAreas - leelaBestMove.mAreas;
                                if (leelaBestMove.isBlack()) {
                                    blackAreaLoss += areaLoss;
                                } else {
                                    whiteAreaLoss += areaLoss;
                                }
                            }
                        } else if (previousBestMove != null) {
                            float valueLoss = 1 - bestMove.mValue - previousBestMove.mValue;
                            if (bestMove.isWhite()) {
                                blackValueLoss += valueLoss;
                            } else {
                                whiteValueLoss += valueLoss;
                            }
                            if ((bestMove instanceof LeelaAnalyseMove) && (previousBestMove instanceof LeelaAnalyseMove)) {
                                LeelaAnalyseMove leelaBestMove = (LeelaAnalyseMove) bestMove;
                                float areaLoss = -leelaBestMove.mAreas - ((LeelaAnalyseMove) previousBestMove).mAreas;
                                if (leelaBestMove.isWhite()) {
                                    blackAreaLoss += areaLoss;
                                } else {
                                    whiteAreaLoss += areaLoss;
                                }
                            }
                        }
                    }
                    // Average loss per turn, negated so a loss shows as a positive figure: a black
                    // total of -0.6 over 10 turns gives maxWinrate 0.06.
                    float blackTurns = blackTurnCount;
                    analysisState.maxWinrate = blackTurnCount == 0 ? 0.0f : -(blackValueLoss / blackTurns);
                    float whiteTurns = whiteTurnCount;
                    analysisState.minWinrate = whiteTurnCount == 0 ? 0.0f : -(whiteValueLoss / whiteTurns);
                    analysisState.averageScore = blackTurnCount == 0 ? 0.0f : -(blackAreaLoss / blackTurns);
                    analysisState.scoreLead = whiteTurnCount == 0 ? 0.0f : -(whiteAreaLoss / whiteTurns);
                    // Set only after a node with analysis, for the next analysed node's
                    // comparison.
                    previousBestMove = bestMove;
                }
            }
            ArrayList<MoveSuggestion> pendingTasks = EngineRegistry.pendingTasks;
            // The shared list is cleared and refilled, so suggestions from an earlier load do not
            // remain.
            pendingTasks.clear();
            // sortedWith returns a new list ordered by move number, leaving mistakes in the order
            // found.
            pendingTasks.addAll((Collection) kotlin.collections.CollectionsKt.sortedWith(mistakes, new ScoreComparator<>()));
            // The board state is built from the activity and filled by gameFacade, which must be
            // initialised by now or the load fails here.
            BoardState boardState = GameStateBuilder.createBoardState(hawkEyeReportActivity);
            GameController gameController = hawkEyeReportActivity.gameFacade;
            if (gameController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameFacade");
                throw null;
            }
            gameController.fillStonesArray(boardState);
            // The game pair reaches the UI thread only after every node's state and the suggestion
            // list are in place.
            hawkEyeReportActivity.runOnUiThread(new ShowResultRunnable(hawkEyeReportActivity, 3, gamePair));
            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows checked exceptions (such as I/O errors while unzipping) without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable is thrown as it is; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
