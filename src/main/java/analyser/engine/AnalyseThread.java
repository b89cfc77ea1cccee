/*
 * Runs engine work for board analysis on one Android HandlerThread. Public methods, callable from
 * any thread, wrap their arguments in a Message and post it, and handleMessage runs the matching
 * engine calls in order on the looper. One or two AnalyserConnection engines are driven together:
 * position changes go to both, while analysis goes to the secondary when engineColor equals the
 * color to play. Atomic flags share the lifecycle: stopped decides whether startup proceeds, busy
 * gates every other message, ready marks a finished handshake, and analysing decides whether a
 * change re-posts analysis. Every posting method drops its message until start2 has started the
 * thread.
 */
package analyser.engine;

import gtp.EngineInfoListener;

import app.util.GoUtils;
import gtp.AnalyserConnection;
import gtp.AnalyserFailure;
import gtp.EngineCommands;
import go.engine.BoardPoint;
import go.engine.Candidate;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import cn.garlavik.aq.core.analyser.AnalyseMove;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves as its own Handler.Callback, so all dispatch happens in handleMessage on this thread's
 * looper.
 */
public final class AnalyseThread extends HandlerThread implements AnalyseThreadApi, Handler.Callback {
    /**
     * Values for Message.what, matched by the switch in handleMessage; the wrapper methods below
     * post them.
     */
    private static final int MSG_INIT = 1;
    private static final int MSG_ANALYSE = 2;
    private static final int MSG_STOP = 3;
    private static final int MSG_PLAY = 4;
    private static final int MSG_PASS = 5;
    private static final int MSG_RESET = 6;
    private static final int MSG_COMMAND = 7;
    private static final int MSG_SET_ANALYSE_PLAYOUTS = 8;
    private static final int MSG_SET_ANALYSE_FLOAT_PARAM = 9;
    private static final int MSG_SHOW_MOVES = 10;
    private static final int MSG_UNDO = 11;
    private static final int MSG_SET_THREAD_COUNT = 12;

    /**
     * Set when an analysis request is handled and cleared by finishAnalysis; analyseTurn re-posts
     * MSG_ANALYSE only while it is true.
     */
    public final AtomicBoolean analysing = new AtomicBoolean(false);

    /**
     * Set once startup has configured the engines with no stop arriving in between; cleared on
     * connect failure, on stopEngines, or by a stop seen during startup.
     */
    public final AtomicBoolean ready = new AtomicBoolean(false);

    /**
     * Hears onStarting, onConnected and onConnectFailed, all called from the handler thread during
     * startup.
     */
    public final CopyOnWriteArrayList<AnalyseListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Holds the latest candidate moves and best line, and owns the AnalyserListener list that
     * hears analysis start and finish.
     */
    public final AnalyseCache cache = new AnalyseCache();

    /**
     * True while the engines are up; every handler case except startup does nothing unless it is
     * set, so commands handled while it is false are dropped.
     */
    public final AtomicBoolean busy = new AtomicBoolean(false);
    /**
     * Starts true; start2 clears it and stopEngines sets it. Startup re-checks it between steps,
     * so a stop during the handshake leaves ready false.
     */
    public final AtomicBoolean stopped = new AtomicBoolean(true);

    /**
     * The primary is required before start2, since startup and the filter setters call it with no
     * null check; the secondary may be null, and position commands then go to the primary alone.
     */
    public AnalyserConnection primaryEngine;
    public AnalyserConnection secondaryEngine;

    public Handler handler;

    /**
     * 1 for black and -1 for white: the analysis command sends "w" for -1 and "b" otherwise, and
     * the move filters compare their mColor against it.
     */
    public byte colorToPlay = 1;
    /**
     * When true, the kata-analyze request gains the "ownership true" argument.
     */
    public boolean ownership = false;
    /**
     * Compared with colorToPlay to route analysis, stop and raw commands: equal values pick the
     * secondary engine.
     */
    public byte engineColor = 0;

    // Avoid positions
    public final ArrayList<BoardPoint> avoidPositions = new ArrayList<>();
    public final ArrayList<AnalyseMove> avoidMoves = new ArrayList<>();
    /**
     * Turn counts written after each filter's coordinate list in buildCommand; setAvoidPositions
     * resets its count to 1, the other setters take it from the caller.
     */
    public int avoidPositionsTurn = 1;
    public int avoidMovesTurn = 1;
    // Allow positions
    public final ArrayList<BoardPoint> allowPositions = new ArrayList<>();
    public final ArrayList<AnalyseMove> allowMoves = new ArrayList<>();
    public int allowPositionsTurn = 1;
    public int allowMovesTurn = 1;

    /**
     * Names the thread with the creation time in milliseconds; equals and hashCode depend on this
     * name.
     */
    public AnalyseThread() {
        super("Analyser-" + System.currentTimeMillis());
    }

    /**
     * Runs on the looper thread one message at a time, so engine calls never overlap. Cases that
     * change the position or settings break out of the switch to reach analyseTurn; all others
     * return directly, and the result is false in every path.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_INIT: {
                // Startup handshake: the primary engine is contacted first, and a non-zero failure
                // code clears busy and ready, sets stopped and reports onConnectFailed for the
                // primary.
                AnalyserFailure failure = primaryEngine.sendRaw();
                if (failure.code == 0) {
                    AnalyserConnection engine;
                    // If a stop arrived before the handshake, the primary engine is reset instead
                    // of configured.
                    if (!stopped.get()) {
                        // Single-engine path: configure the primary, then publish ready only if no
                        // stop came in meanwhile.
                        if (secondaryEngine == null) {
                            busy.compareAndSet(false, true);
                            for (AnalyseListener it : listeners) {
                                it.onStarting(primaryEngine);
                            }
                            primaryEngine.queryName();
                            primaryEngine.clearBoard();
                            primaryEngine.applySettings();
                            if (!stopped.get()) {
                                ready.compareAndSet(false, true);
                                for (AnalyseListener it : listeners) {
                                    it.onConnected(primaryEngine);
                                }
                            } else {
                                ready.compareAndSet(true, false);
                            }
                            return false;
                        }
                        // With two engines the secondary must also connect; its failure clears the
                        // flags like a primary failure but reports the secondary.
                        if ((failure = secondaryEngine.sendRaw()).code != 0) {
                            busy.compareAndSet(true, false);
                            stopped.compareAndSet(false, true);
                            ready.compareAndSet(true, false);
                            for (AnalyseListener it : listeners) {
                                it.onConnectFailed(secondaryEngine, failure);
                            }
                            return false;
                        }
                        // Both engines get the same name query, board clear and settings in turn;
                        // a stop seen at this point resets the secondary instead.
                        if (!stopped.get()) {
                            busy.compareAndSet(false, true);
                            for (AnalyseListener it : listeners) {
                                it.onStarting(primaryEngine);
                            }
                            primaryEngine.queryName();
                            primaryEngine.clearBoard();
                            primaryEngine.applySettings();
                            secondaryEngine.queryName();
                            secondaryEngine.clearBoard();
                            secondaryEngine.applySettings();
                            if (!stopped.get()) {
                                ready.compareAndSet(false, true);
                                for (AnalyseListener it : listeners) {
                                    it.onConnected(primaryEngine);
                                }
                            } else {
                                ready.compareAndSet(true, false);
                            }
                            return false;
                        }
                        engine = secondaryEngine;
                    } else {
                        engine = primaryEngine;
                    }
                    engine.reset();
                    return false;
                }
                busy.compareAndSet(true, false);
                stopped.compareAndSet(false, true);
                ready.compareAndSet(true, false);
                for (AnalyseListener it : listeners) {
                    it.onConnectFailed(primaryEngine, failure);
                }
                return false;
            }

            case MSG_ANALYSE:
                // Ignored until startup has set busy; msg.obj is the boxed byte posted by
                // setColorToPlay or analyseTurn.
                if (busy.get()) {
                    analysing.compareAndSet(false, true);
                    final byte color = (byte) msg.obj;
                    colorToPlay = color;
                    // Engine whose turn it is: with engineColor 1, color 1 picks the secondary and
                    // color -1 the primary.
                    AnalyserConnection engine = engineColor == color ? secondaryEngine : primaryEngine;
                    String name = engine.name;

                    // The command family is chosen from the engine's reported name, matched
                    // case-insensitively; a null name falls through to the kata-analyze branches.
                    if (name != null && (name.toLowerCase().contains("leela") || name.toLowerCase().contains("sai"))) {
                        // With color -1 and no filters, joinArgs("w", "10", "") skips the empty
                        // string and yields "w 10 ", so the trimmed command is "lz-analyze w 10".
                        String command = "lz-analyze " + joinArgs(
                                colorToPlay == -1 ? "w" : "b", String.valueOf(10), buildCommand().toString());
                        engine.handleResponse(command.trim());
                    } else if (name != null && name.toLowerCase().contains("zen")) {
                        String command = "lz-analyze " + joinArgs(String.valueOf(10));
                        engine.handleResponse(command.trim());
                    } else if (ownership) {
                        String command = "kata-analyze " + joinArgs(
                                colorToPlay == -1 ? "w" : "b", String.valueOf(10), "ownership true", buildCommand().toString());
                        engine.handleResponse(command.trim());
                    } else {
                        String command = "kata-analyze " + joinArgs(
                                colorToPlay == -1 ? "w" : "b", String.valueOf(10), buildCommand().toString());
                        engine.handleResponse(command.trim());
                    }

                    // The cache learns which side its results belong to before listeners hear that
                    // analysis started.
                    cache.setColor(this.colorToPlay);
                    for (AnalyserListener it : cache.listeners) {
                        it.onAnalysisStart();
                    }
                }
                return false;

            case MSG_STOP:
                // Uses the same engine choice as MSG_ANALYSE, then drops cached results and tells
                // cache listeners analysis has finished; analyseTurn is not run afterwards.
                if (busy.get()) {
                    ((engineColor == colorToPlay) ? secondaryEngine : primaryEngine).queryName();
                    cache.clear();
                    for (AnalyserListener it : cache.listeners) {
                        it.onAnalysisFinished();
                    }
                }
                return false;

            case MSG_PLAY:
                // Position-changing cases share one shape: clear cached results that no longer
                // match the board, apply the change to the primary and, if present, the secondary,
                // then break so analyseTurn can restart analysis.
                if (busy.get()) {
                    cache.clear();
                    // arg1 is 1 for black and -1 for white, as encoded by playMove.
                    primaryEngine.playStone((BoardPoint) msg.obj, msg.arg1 == 1);
                    if (secondaryEngine != null) {
                        secondaryEngine.playStone((BoardPoint) msg.obj, msg.arg1 == 1);
                    }
                    break;
                }
                return false;

            case MSG_PASS:
                if (busy.get()) {
                    cache.clear();
                    // A pass goes out as the point (-1, -1); msg.obj carries the color flag as a
                    // Boolean.
                    primaryEngine.playStone(new BoardPoint(-1, -1), (Boolean) msg.obj);
                    if (secondaryEngine != null) {
                        secondaryEngine.playStone(new BoardPoint(-1, -1), (Boolean) msg.obj);
                    }
                    break;
                }
                return false;

            case MSG_RESET:
                if (busy.get()) {
                    cache.clear();
                    primaryEngine.clearBoard();
                    if (secondaryEngine != null) {
                        secondaryEngine.clearBoard();
                    }
                    break;
                }
                return false;

            case MSG_COMMAND:
                if (busy.get()) {
                    cache.clear();
                    // Raw command text goes only to the engine currently chosen for analysis, not
                    // to both.
                    AnalyserConnection engine = ((engineColor == colorToPlay) ? secondaryEngine : primaryEngine);
                    engine.handleResponse((String) msg.obj);
                    break;
                }
                return false;

            case MSG_SET_ANALYSE_PLAYOUTS:
                if (busy.get()) {
                    cache.clear();
                    primaryEngine.setBoardSize((int) msg.obj);
                    if (secondaryEngine != null) {
                        secondaryEngine.setBoardSize((int) msg.obj);
                    }
                    break;
                }
                return false;

            case MSG_SET_ANALYSE_FLOAT_PARAM:
                if (busy.get()) {
                    cache.clear();
                    primaryEngine.setKomi((float) msg.obj);
                    if (secondaryEngine != null) {
                        secondaryEngine.setKomi((float) msg.obj);
                    }
                    break;
                }
                return false;

            case MSG_SHOW_MOVES:
                if (busy.get()) {
                    cache.clear();
                    // The same list instance is handed to both engines.
                    ArrayList<Candidate> moves = (ArrayList<Candidate>) msg.obj;
                    primaryEngine.playMoves(moves);
                    if (secondaryEngine != null) {
                        secondaryEngine.playMoves(moves);
                    }
                    break;
                }
                return false;

            case MSG_UNDO:
                if (busy.get()) {
                    cache.clear();
                    final String[] args = {(String) msg.obj};
                    primaryEngine.handleResponse(new EngineCommands("kata-set-rules").build(args));
                    if (secondaryEngine != null) {
                        secondaryEngine.handleResponse(new EngineCommands("kata-set-rules").build((String) msg.obj));
                    }
                    break;
                }
                return false;

            case MSG_SET_THREAD_COUNT:
                if (busy.get()) {
                    cache.clear();
                    primaryEngine.undoMoves((int) msg.obj);
                    if (secondaryEngine != null) {
                        secondaryEngine.undoMoves((int) msg.obj);
                    }
                    break;
                }
                return false;
            default:
                return false;
        }
        // Settings changed: restart the analysis if it is running
        analyseTurn();
        return false;
    }

    // Joins the non-empty arguments, each followed by a space.
    private static String joinArgs(String... args) {
        // Null and empty strings are skipped; the trailing space left on the result is trimmed by
        // the callers from the whole command.
        StringBuilder builder = new StringBuilder();
        for (String arg : args) {
            if (!TextUtils.isEmpty(arg)) {
                builder.append(arg);
                builder.append(" ");
            }
        }
        return builder.toString();
    }

    /**
     * The count is boxed into msg.obj and read back as an int by the handler; nothing is queued
     * before the thread starts.
     */
    @Override
    public final void setAnalysisThreads(int threads) {
        if (isAlive()) {
            Message msg = handler.obtainMessage(MSG_SET_THREAD_COUNT);
            msg.obj = threads;
            handler.sendMessage(msg);
        }
    }

    /**
     * Starts the thread and builds the handler on first use; getLooper blocks until the looper
     * exists. A half-started run, busy with no engine ready, is torn down first, and stopped is
     * cleared before MSG_INIT is posted so startup proceeds.
     */
    public final void start2() {
        if (!isAlive()) {
            start();
            handler = new Handler(getLooper(), this);
        }
        if (shouldRestart()) {
            stopEngines();
        }
        stopped.compareAndSet(true, false);
        if (isAlive()) {
            handler.sendMessage(handler.obtainMessage(MSG_INIT));
        }
    }

    /**
     * Runs on the caller's thread: stopped is set first so an ongoing startup sees it, both
     * engines are reset, busy and ready are cleared, and finally every queued message is discarded
     * so pending moves or analysis requests never run.
     */
    public final void stopEngines() {
        stopped.compareAndSet(false, true);
        if (primaryEngine != null) {
            primaryEngine.reset();
        }
        if (secondaryEngine != null) {
            secondaryEngine.reset();
        }
        busy.compareAndSet(true, false);
        ready.compareAndSet(true, false);
        // Touches every listener; no callback is invoked
        for (AnalyseListener it : listeners) {
            it.getClass();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final AnalyserConnection getPrimaryEngine() {
        return primaryEngine;
    }

    @Override
    public final AnalyserConnection getSecondaryEngine() {
        return secondaryEngine;
    }

    /**
     * Delegates to the cache's own clear, unlike clearCache, which resets the cache fields
     * directly.
     */
    @Override
    public final void clearAnalysis() {
        cache.clear();
    }

    /**
     * Both filter setters need primaryEngine set and give the same object to each engine.
     */
    public final void setMoveFilter(Object engineHolder) {
        primaryEngine.moveFilter = engineHolder;
        if (secondaryEngine != null) {
            secondaryEngine.moveFilter = engineHolder;
        }
    }

    public final void setOutputFilter(EngineInfoListener engineInfoHandler) {
        primaryEngine.outputListener = engineInfoHandler;
        if (secondaryEngine != null) {
            secondaryEngine.outputListener = engineInfoHandler;
        }
    }

    @Override
    public final byte getColor() {
        return colorToPlay;
    }

    @Override
    public final byte getEngineColor() {
        return engineColor;
    }

    /**
     * Hash and equality both follow the thread name alone, so they stay consistent with each
     * other.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(getName());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AnalyseThread.class != obj.getClass()) {
            return false;
        }
        AnalyseThread thread = (AnalyseThread) obj;
        return getName().equals(thread.getName());
    }

    /**
     * After start2 but before startup sets busy, stopped and busy are both false, so this returns
     * true; once the engines are busy it returns false.
     */
    @Override
    public final boolean isRunning() {
        return !stopped.get() && !busy.get();
    }

    /**
     * True when there is no primary engine or either engine reports ready; a null secondary counts
     * as not ready.
     */
    @Override
    public final boolean isDone() {
        return primaryEngine == null || primaryEngine.ready.get()
                || (secondaryEngine != null && secondaryEngine.ready.get());
    }

    /**
     * The analysing flag is cleared either way, so later position changes stop re-posting
     * analysis; only stop true also queues MSG_STOP.
     */
    @Override
    public final void finishAnalysis(boolean stop) {
        analysing.compareAndSet(true, false);
        if (isAlive() && stop) {
            handler.sendMessage(handler.obtainMessage(MSG_STOP));
        }
    }

    /**
     * quit ends the looper before stopEngines clears its queue, so no further queued message runs.
     */
    @Override
    public final void shutdown() {
        quit();
        stopEngines();
    }

    /**
     * Changes the field on the caller's thread without posting anything, unlike setColorToPlay,
     * which queues an analysis for the color.
     */
    @Override
    public final void setColor(byte color) {
        colorToPlay = color;
    }

    @Override
    public final boolean isAnalysing() {
        return analysing.get();
    }

    /**
     * Busy with no engine ready; start2 uses it to stop the engines before starting again.
     */
    @Override
    public final boolean shouldRestart() {
        return !isDone() && busy.get();
    }

    @Override
    public final void setColorToPlay(byte color) {
        if (isAlive()) {
            Message msg = handler.obtainMessage(MSG_ANALYSE);
            msg.obj = color;
            handler.sendMessage(msg);
        }
    }

    /**
     * Adds to the cache's listener list, skipping a listener already present.
     */
    public final void addMoveListener(AnalyserListener listener) {
        CopyOnWriteArrayList<AnalyserListener> cacheListeners = cache.listeners;
        if (!cacheListeners.contains(listener)) {
            cacheListeners.add(listener);
        }
    }

    @Override
    public final void reset() {
        if (isAlive()) {
            handler.sendMessage(handler.obtainMessage(MSG_RESET));
        }
    }

    /**
     * Encodes the color as arg1: 1 for black, -1 for white.
     */
    @Override
    public final void playMove(BoardPoint point, boolean isBlack) {
        if (isAlive()) {
            Message msg = handler.obtainMessage(MSG_PLAY);
            msg.obj = point;
            msg.arg1 = isBlack ? 1 : -1;
            handler.sendMessage(msg);
        }
    }

    public final void sendCommand(String cmd) {
        if (isAlive()) {
            Message msg = handler.obtainMessage(MSG_COMMAND);
            msg.obj = cmd;
            handler.sendMessage(msg);
        }
    }

    /**
     * Queued under MSG_UNDO; the handler passes the text as the argument of a kata-set-rules
     * command to each engine.
     */
    public final void sendRaw(String cmd) {
        if (isAlive()) {
            Message msg = handler.obtainMessage(MSG_UNDO);
            msg.obj = cmd;
            handler.sendMessage(msg);
        }
    }

    public final void setPlayouts(int playouts) {
        if (isAlive()) {
            Message msg = handler.obtainMessage(MSG_SET_ANALYSE_PLAYOUTS);
            msg.obj = playouts;
            handler.sendMessage(msg);
        }
    }

    @Override
    public final void showMoves(ArrayList<Candidate> moves) {
        if (isAlive()) {
            Message msg = handler.obtainMessage(MSG_SHOW_MOVES);
            msg.obj = moves;
            handler.sendMessage(msg);
        }
    }

    public final void setFloatParam(float param) {
        if (isAlive()) {
            Message msg = handler.obtainMessage(MSG_SET_ANALYSE_FLOAT_PARAM);
            msg.obj = param;
            handler.sendMessage(msg);
        }
    }

    @Override
    public final String getBestLine() {
        return cache.bestLine;
    }

    @Override
    public final ArrayList<AnalyseMove> getMoves() {
        return cache.getMoves();
    }

    /**
     * While analysis is on, this queues a new request for colorToPlay; otherwise it wipes the
     * cached results in place on the caller's thread.
     */
    public final void analyseTurn() {
        if (analysing.get()) {
            if (isAlive()) {
                Message msg = handler.obtainMessage(MSG_ANALYSE);
                msg.obj = colorToPlay;
                handler.sendMessage(msg);
            }
        } else {
            clearCache();
        }
    }

    /**
     * Each filter setter replaces its list under that list's own lock, the same lock buildCommand
     * takes while writing the list's coordinates.
     */
    @Override
    public final void setAvoidPositions(final ArrayList avoid) {
        synchronized (avoidPositions) {
            avoidPositions.clear();
            avoidPositions.addAll(avoid);
            avoidPositionsTurn = 1;
        }
    }

    @Override
    public final void setAllowPositions(int turn, final ArrayList allow) {
        synchronized (allowPositions) {
            allowPositions.clear();
            allowPositions.addAll(allow);
            allowPositionsTurn = turn;
        }
    }

    @Override
    public final void setAvoidMoves(int turn, final List moves) {
        synchronized (avoidMoves) {
            avoidMoves.clear();
            avoidMoves.addAll(moves);
            avoidMovesTurn = turn;
        }
    }

    public final void setAllowMoves(int turn, final ArrayList allow) {
        synchronized (allowMoves) {
            allowMoves.clear();
            allowMoves.addAll(allow);
            allowMovesTurn = turn;
        }
    }

    public final void addListener(AnalyseListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Runs on the caller's thread and resets the moves, best line and latest entry directly.
     */
    public final void clearCache() {
        cache.moves.clear();
        cache.bestLine = "";
        cache.latest = null;
    }

    /**
     * Filters are exclusive by priority: allow positions, then avoid positions, then allow moves,
     * then avoid moves, each later kind only when all earlier lists are empty. Position lists are
     * written for both b and w; move lists are written once, and only when their first entry's
     * color is the side to play.
     */
    public final StringBuilder buildCommand() {
        StringBuilder command = new StringBuilder();

        synchronized (allowPositions) {
            // allow
            if (!allowPositions.isEmpty()) {
                // With points p1 and p2 and turn 1, this writes "allow b p1,p2 1 allow w p1,p2 1
                // ", each point formatted for the primary engine's board size.
                command.append("allow ").append("b ");
                for (int i = 0; i < allowPositions.size(); i++) {
                    BoardPoint point = allowPositions.get(i);
                    command.append(GoUtils.formatCoordinate(primaryEngine.boardSize, point));
                    if (i != allowPositions.size() - 1) {
                        command.append(",");
                    }
                }
                command.append(" ").append(allowPositionsTurn).append(" ");
                command.append("allow ").append("w ");
                for (int i = 0; i < allowPositions.size(); i++) {
                    BoardPoint point = allowPositions.get(i);
                    command.append(GoUtils.formatCoordinate(primaryEngine.boardSize, point));
                    if (i != allowPositions.size() - 1) {
                        command.append(",");
                    }
                }
                command.append(" ").append(allowPositionsTurn).append(" ");
            }
        }
        synchronized (avoidPositions) {
            if (allowPositions.isEmpty() && !avoidPositions.isEmpty()) {
                command.append("avoid ").append("b ");
                for (int i = 0; i < avoidPositions.size(); i++) {
                    BoardPoint point = avoidPositions.get(i);
                    command.append(GoUtils.formatCoordinate(primaryEngine.boardSize, point));
                    if (i != avoidPositions.size() - 1) {
                        command.append(",");
                    }
                }
                command.append(" ").append(avoidPositionsTurn).append(" ");
                command.append("avoid ").append("w ");
                for (int i = 0; i < avoidPositions.size(); i++) {
                    BoardPoint point = avoidPositions.get(i);
                    command.append(GoUtils.formatCoordinate(primaryEngine.boardSize, point));
                    if (i != avoidPositions.size() - 1) {
                        command.append(",");
                    }
                }
                command.append(" ").append(avoidPositionsTurn).append(" ");
            }
        }
        synchronized (allowMoves) {
            if (allowPositions.isEmpty() && avoidPositions.isEmpty() &&
                    !allowMoves.isEmpty() && allowMoves.get(0).mColor == colorToPlay) {
                command.append("allow ")
                        .append(allowMoves.get(0).mColor == 1 ? "b " : "w ");
                for (int i = 0; i < allowMoves.size(); i++) {
                    String coordinate = allowMoves.get(i).mCoordinate;
                    command.append(coordinate);
                    if (i != allowMoves.size() - 1) {
                        command.append(",");
                    }
                }
                command.append(" ").append(allowMovesTurn).append(" ");
            }
        }
        synchronized (avoidMoves) {
            if (allowPositions.isEmpty() && avoidPositions.isEmpty() && allowMoves.isEmpty() && !avoidMoves.isEmpty() &&
                    avoidMoves.get(0).mColor == colorToPlay) {
                command.append("avoid ")
                        .append(avoidMoves.get(0).mColor == 1 ? "b " : "w ");
                for (int i = 0; i < avoidMoves.size(); i++) {
                    String coordinate = avoidMoves.get(i).mCoordinate;
                    command.append(coordinate);
                    if (i != avoidMoves.size() - 1) {
                        command.append(",");
                    }
                }
                command.append(" ").append(avoidMovesTurn).append(" ");
            }
        }
        // The result is empty or ends with a space; joinArgs skips it when empty, and the caller
        // trims the whole command.
        return command;
    }

    /** The game's rule, as the game-info dialog hands it on. */
    public final void setRule(String rule) {
        sendRaw(rule);
    }

    /** The game's komi, as the game-info dialog hands it on. */
    public final void setKomi(float komi) {
        setFloatParam(komi);
    }
}
