/*
 * Builds one JSON analysis request for the current game and hands it to an AnalyserConnection,
 * with a new LeelaOutputParser attached to take the replies. The request holds the rules, komi,
 * board size, setup stones and the moves leading to the current node. It also lists a turn index
 * for every position to be analysed. Before sending, an AnalysisListener is registered on the
 * parser and all listeners get onAnalysisStart, so the listener's timer starts before any result
 * can arrive. If the connection already reports a failure, nothing is sent and the failure is
 * posted to the UI thread instead.
 */
package app.main;

import android.app.Activity;

import analyser.engine.AnalyserListener;
import analyser.engine.LeelaOutputParser;
import app.base.BaseActivity;
import app.util.GoUtils;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.GameSession;
import cn.garlavik.aq.module.common.Engine;
import go.engine.BoardPoint;
import gtp.AnalyserConnection;
import gtp.AnalyserFailure;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import sgf.SgfGame;
import sgf.SgfNode2;
import ui.ActivityRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A coroutine body with two arguments, to match Function2. Its captured fields are copied into
 * every instance that create makes, so each run works on the same connection, game, visit limit,
 * activity and engine.
 */
@DebugMetadata(c = "cn.garlavik.aq.module.common.FlashAnalysisManager$showFlashAnalysisSettingsDialog$1$3", f = "FlashAnalysisManager.kt", l = {}, m = "invokeSuspend")
public final class ShowSettingsDialogTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Connection that receives the parser as its messageListener and is given the finished query.
    public final AnalyserConnection client;
    public final GameController gameTree;
    // Visit limit written into the query as maxVisits, and passed on to the AnalysisListener for
    // its commentary line.
    public final int maxVisits;
    public final BaseActivity activity;
    public final Engine engine;

    public ShowSettingsDialogTask(AnalyserConnection connection, GameController gameController, int maxVisits, BaseActivity baseActivity, Engine engine, Continuation<? super ShowSettingsDialogTask> continuation) {
        // The arity 2 given to SuspendLambda matches invoke's two parameters.
        super(2, (Continuation) continuation);
        this.client = connection;
        this.gameTree = gameController;
        this.maxVisits = maxVisits;
        this.activity = baseActivity;
        this.engine = engine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs a fresh copy made by create, so one instance can be started more than
        // once without sharing coroutine state.
        return ((ShowSettingsDialogTask) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        BaseActivity baseActivity = this.activity;
        Engine engine = this.engine;
        return (Continuation<Unit>) (Continuation) new ShowSettingsDialogTask(this.client, this.gameTree, this.maxVisits, baseActivity, engine, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            AnalyserFailure failure = this.client.getFailure();
            LeelaOutputParser leelaOutputParser = new LeelaOutputParser();
            // The parser is attached even when the connection has failed, and always before the
            // query is handed over.
            this.client.messageListener = leelaOutputParser;
            // A failure code of 0 means the connection is usable; any other code takes the error
            // branch at the end.
            if (failure.code == 0) {
                GameController gameController = this.gameTree;
                int visits = this.maxVisits;
                // The query needs both the SgfGame in boardView and the current node in
                // commentView; if either is null, the labelled block is left without a break and
                // the query becomes an empty string.
                GameSession gameSession = gameController.gameState;
                SgfGame sgfGame = gameSession.boardView;
                String query;
                buildQuery: {
                    if (sgfGame != null) {
                        SgfNode2 node = gameSession.commentView;
                        if (node != null) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("id", "mainTrunk");
                            jsonObject.put("maxVisits", visits);
                            jsonObject.put("rules", gameController.getRule());
                            GameSession gameSession2 = gameController.gameState;
                            jsonObject.put("komi", Float.valueOf(gameSession2.komi));
                            // Both axes take the session's single boardSize, so the query always
                            // describes a square board.
                            jsonObject.put("boardXSize", gameSession2.boardSize);
                            jsonObject.put("boardYSize", gameSession2.boardSize);
                            // The SgfGame's own board size and handicap are used only to format
                            // the setup stones; the move list further down uses the session's
                            // boardSize instead.
                            int boardSize = sgfGame.getBoardSize();
                            int handicap = sgfGame.getHandicap();
                            JSONArray jsonArray = new JSONArray();
                            // AB is the SGF property for black setup stones. When it is empty, the
                            // black stones come from the standard handicap points for the game's
                            // handicap.
                            String property = sgfGame.getProperty("AB");
                            if (property.length() > 0) {
                                // Split on commas, then drop trailing empty entries
                                Pattern compile = Pattern.compile(",");
                                // Hand-rolled split: with no comma the whole string is the only
                                // entry; otherwise each comma ends one entry and the text after
                                // the last comma becomes the final entry.
                                Matcher matcher = compile.matcher(property);
                                List<String> parts;
                                if (!matcher.find()) {
                                    parts = Collections.singletonList(property);
                                } else {
                                    ArrayList<String> arrayList = new ArrayList<>(10);
                                    int start = 0;
                                    do {
                                        arrayList.add(property.subSequence(start, matcher.start()).toString());
                                        start = matcher.end();
                                    } while (matcher.find());
                                    arrayList.add(property.subSequence(start, property.length()).toString());
                                    parts = arrayList;
                                }
                                // Trailing empty entries are dropped. For "aa,bb," the parts are
                                // [aa, bb, ""]; scanning backwards skips "" and stops on "bb",
                                // where nextIndex() is 1, so subList(0, 2) keeps [aa, bb]. Leading
                                // and middle empty entries are kept, and ",," yields no stones at
                                // all.
                                List<String> stones = Collections.emptyList();
                                if (!parts.isEmpty()) {
                                    ListIterator<String> listIterator = parts.listIterator(parts.size());
                                    while (listIterator.hasPrevious()) {
                                        if (listIterator.previous().length() != 0) {
                                            stones = new ArrayList<>(parts.subList(0, listIterator.nextIndex() + 1));
                                            break;
                                        }
                                    }
                                }
                                for (String stone : stones) {
                                    JSONArray stoneEntry = new JSONArray();
                                    stoneEntry.put("B");
                                    // Each stone becomes a pair such as ["B", coordinate]. The SGF
                                    // point is parsed into an array and then formatted against the
                                    // game's board size.
                                    stoneEntry.put(GoUtils.formatCoordinateArray(SgfNode2.parseCoordinate(stone), boardSize));
                                    jsonArray.put(stoneEntry);
                                }
                            } else {
                                // Used only when AB is empty; every handicap point becomes a black
                                // initial stone.
                                for (BoardPoint next : GoUtils.getHandicapPoints(boardSize, handicap)) {
                                    JSONArray stoneEntry = new JSONArray();
                                    stoneEntry.put("B");
                                    stoneEntry.put(GoUtils.formatCoordinate(boardSize, next));
                                    jsonArray.put(stoneEntry);
                                }
                            }
                            // White setup stones come from AW with the same split rule; unlike
                            // black, there is no fallback when AW is empty.
                            String property2 = sgfGame.getProperty("AW");
                            if (property2.length() > 0) {
                                Pattern compile = Pattern.compile(",");
                                Matcher matcher = compile.matcher(property2);
                                List<String> parts;
                                if (!matcher.find()) {
                                    parts = Collections.singletonList(property2);
                                } else {
                                    ArrayList<String> arrayList = new ArrayList<>(10);
                                    int start = 0;
                                    do {
                                        arrayList.add(property2.subSequence(start, matcher.start()).toString());
                                        start = matcher.end();
                                    } while (matcher.find());
                                    arrayList.add(property2.subSequence(start, property2.length()).toString());
                                    parts = arrayList;
                                }
                                List<String> stones = Collections.emptyList();
                                if (!parts.isEmpty()) {
                                    ListIterator<String> listIterator = parts.listIterator(parts.size());
                                    while (listIterator.hasPrevious()) {
                                        if (listIterator.previous().length() != 0) {
                                            stones = new ArrayList<>(parts.subList(0, listIterator.nextIndex() + 1));
                                            break;
                                        }
                                    }
                                }
                                for (String stone : stones) {
                                    JSONArray stoneEntry = new JSONArray();
                                    stoneEntry.put("W");
                                    stoneEntry.put(GoUtils.formatCoordinateArray(SgfNode2.parseCoordinate(stone), boardSize));
                                    jsonArray.put(stoneEntry);
                                }
                            }
                            // The first move node is consulted only if the root produced no stones
                            // at all. Any AB or AW entry, or any handicap point, skips this
                            // lookup.
                            if (jsonArray.length() == 0) {
                                SgfNode2 firstMove = sgfGame.root.getFirstMove();
                                // The fallback needs a first move node that carries a move;
                                // otherwise initialStones stays an empty array.
                                if (firstMove != null && firstMove.isMove()) {
                                    jsonArray = new JSONArray();
                                    String property3 = firstMove.getProperty("AB");
                                    // Same split and trailing-empty rule as for the root, but with
                                    // no handicap fallback when AB is empty.
                                    if (property3.length() > 0) {
                                        Pattern compile = Pattern.compile(",");
                                        Matcher matcher = compile.matcher(property3);
                                        List<String> parts;
                                        if (!matcher.find()) {
                                            parts = Collections.singletonList(property3);
                                        } else {
                                            ArrayList<String> arrayList = new ArrayList<>(10);
                                            int start = 0;
                                            do {
                                                arrayList.add(property3.subSequence(start, matcher.start()).toString());
                                                start = matcher.end();
                                            } while (matcher.find());
                                            arrayList.add(property3.subSequence(start, property3.length()).toString());
                                            parts = arrayList;
                                        }
                                        List<String> stones = Collections.emptyList();
                                        if (!parts.isEmpty()) {
                                            ListIterator<String> listIterator = parts.listIterator(parts.size());
                                            while (listIterator.hasPrevious()) {
                                                if (listIterator.previous().length() != 0) {
                                                    stones = new ArrayList<>(parts.subList(0, listIterator.nextIndex() + 1));
                                                    break;
                                                }
                                            }
                                        }
                                        for (String stone : stones) {
                                            JSONArray stoneEntry = new JSONArray();
                                            stoneEntry.put("B");
                                            stoneEntry.put(GoUtils.formatCoordinateArray(SgfNode2.parseCoordinate(stone), boardSize));
                                            jsonArray.put(stoneEntry);
                                        }
                                    }
                                    String property4 = firstMove.getProperty("AW");
                                    // White stones of the first move node, parsed like the others
                                    // and appended after its black ones.
                                    if (property4.length() > 0) {
                                        Pattern compile = Pattern.compile(",");
                                        Matcher matcher = compile.matcher(property4);
                                        List<String> parts;
                                        if (!matcher.find()) {
                                            parts = Collections.singletonList(property4);
                                        } else {
                                            ArrayList<String> arrayList = new ArrayList<>(10);
                                            int start = 0;
                                            do {
                                                arrayList.add(property4.subSequence(start, matcher.start()).toString());
                                                start = matcher.end();
                                            } while (matcher.find());
                                            arrayList.add(property4.subSequence(start, property4.length()).toString());
                                            parts = arrayList;
                                        }
                                        List<String> stones = Collections.emptyList();
                                        if (!parts.isEmpty()) {
                                            ListIterator<String> listIterator = parts.listIterator(parts.size());
                                            while (listIterator.hasPrevious()) {
                                                if (listIterator.previous().length() != 0) {
                                                    stones = new ArrayList<>(parts.subList(0, listIterator.nextIndex() + 1));
                                                    break;
                                                }
                                            }
                                        }
                                        for (String stone : stones) {
                                            JSONArray stoneEntry = new JSONArray();
                                            stoneEntry.put("W");
                                            stoneEntry.put(GoUtils.formatCoordinateArray(SgfNode2.parseCoordinate(stone), boardSize));
                                            jsonArray.put(stoneEntry);
                                        }
                                    }
                                }
                            }
                            // Always present in the query, even as an empty array.
                            jsonObject.put("initialStones", jsonArray);
                            JSONArray moves = new JSONArray();
                            JSONArray analyzeTurns = new JSONArray();
                            // Collect the current node and every move node reached via getParent()
                            ArrayList<SgfNode2> moveNodes = new ArrayList<>();
                            // The current node is added unconditionally, even when it is not
                            // itself a move; each later step skips non-move nodes until a move or
                            // null is reached.
                            while (true) {
                                moveNodes.add(node);
                                do {
                                    node = node.getParent();
                                } while (node != null && !node.isMove());
                                if (node == null) {
                                    break;
                                }
                            }
                            int turn = 0;
                            // Reversing puts the last collected node first and the current node
                            // last. turn counts every collected node, but only move nodes emit a
                            // move and a turn entry.
                            for (SgfNode2 moveNode : CollectionsKt.reversed(moveNodes)) {
                                // Only the current node can be a non-move here. Example: a
                                // non-move current node and two moves m1, m2 give [cur, m1, m2],
                                // reversed to [m2, m1, cur]. m2 gets turn 0, m1 gets turn 1, cur
                                // is skipped, and the final append below makes analyzeTurns [0, 1,
                                // 2].
                                if (moveNode.isMove()) {
                                    // parseCoordinate returns the point as x then y, which is
                                    // rebuilt as a BoardPoint so it can be formatted like the
                                    // handicap stones.
                                    int[] coordinate = SgfNode2.parseCoordinate(moveNode.getMoveValue());
                                    int x = coordinate[0];
                                    int y = coordinate[1];
                                    JSONArray move = new JSONArray();
                                    move.put(moveNode.isBlack() ? "B" : "W");
                                    BoardPoint boardPoint = new BoardPoint(x, y);
                                    move.put(GoUtils.formatCoordinate(gameSession2.boardSize, boardPoint));
                                    moves.put(move);
                                    analyzeTurns.put(turn);
                                }
                                turn++;
                            }
                            // The extra turn equals the number of moves, so the position after the
                            // last listed move is analysed too.
                            analyzeTurns.put(moves.length());
                            jsonObject.put("moves", moves);
                            jsonObject.put("analyzeTurns", analyzeTurns);
                            query = jsonObject.toString();
                            break buildQuery;
                        }
                    }
                    // Reached only when the game or the current node is missing; the empty query
                    // is still passed to the connection.
                    query = "";
                }
                // The listener gets the same parser and connection, so it can read the parser's
                // results and reset the connection when analysis ends.
                AnalysisListener analysisListener = new AnalysisListener(this.activity, leelaOutputParser, this.gameTree, this.engine, this.maxVisits, this.client);
                CopyOnWriteArrayList<AnalyserListener> listeners = leelaOutputParser.listeners;
                // contains uses equals, and AnalysisListener does not override it, so a newly
                // built listener is always added unless that same object is already registered.
                if (!listeners.contains(analysisListener)) {
                    listeners.add(analysisListener);
                }
                // Must come before the query is sent, because AnalysisListener starts its
                // elapsed-time clock in onAnalysisStart.
                for (AnalyserListener listener : leelaOutputParser.listeners) {
                    listener.onAnalysisStart();
                }
                // Unless the parser is already in state 1, its per-position results are cleared.
                // This matters because AnalysisListener finishes when the number of results
                // reaches a set count, and stale entries could trip that check early.
                if (leelaOutputParser.state != 1) {
                    leelaOutputParser.movesByNumber.clear();
                    leelaOutputParser.state = 1;
                    for (AnalyserListener listener : leelaOutputParser.listeners) {
                        listener.onAnalysisPause();
                    }
                }
                // Sent last, after the parser, listener and state are all in place.
                this.client.handleResponse(query);
            } else {
                Activity baseActivity = this.activity;
                // The failure object is handed to an ActivityRunnable with code 3 on the UI
                // thread, since the activity must not be touched from this coroutine.
                baseActivity.runOnUiThread(new ActivityRunnable(baseActivity, 3, failure));
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, including checked JSON exceptions, is rethrown unchanged. The outer
            // throw only satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable itself is
        // thrown without being wrapped.
        throw (T) thrown;
    }
}
