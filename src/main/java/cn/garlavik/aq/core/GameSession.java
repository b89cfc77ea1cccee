/*
 * Mutable state of one game, shared by the controller and its coroutine actions. It holds the
 * board size, the rules Board, the SGF game and current node, the engine thread, komi, handicap,
 * counters and the registered listeners. Most state is public fields, and the m-prefixed accessors
 * read and write those same fields under the names the controller uses, so both paths see the same
 * values. isPlayerBlack, isPlayerTurn and Turn.getColor require gameConfig or gameRecord to be set
 * before they are called.
 */
package cn.garlavik.aq.core;

import go.engine.Board;
import go.engine.BoardState;
import go.engine.OpeningBook;

import cn.garlavik.aq.core.analyser.AnalyseMove;

import analyser.engine.AnalyseThread;

import app.compat.EngineConfigResolver;

import app.listener.BoardListener;
import app.log.LogListener;
import app.listener.InfoPanel;
import app.listener.ProgressListener;
import app.listener.RefreshListener;
import app.listener.ScoreListener;
import app.listener.SgfNodeListener;
import app.listener.TimeDisplay;
import app.listener.TimeListener;
import app.listener.HeatMapListener;
import app.listener.VariationListener;

import listener.DisplayModeListener;
import listener.EngineStateListener;
import listener.GameListener;
import listener.GameViewListener;

import sgf.SgfGame;
import sgf.SgfNode2;

import java.util.ArrayList;

/**
 * 游戏会话数据类
 */
public final class GameSession {

    /** 对弈棋盘的大小。*/
    public int boardSize = 19;

    /** 缓存对弈模式下的配置。*/
    public GameConfig gameConfig;

    /** 当前手数。*/
    public int moveIndex;

    /** 游戏对局树。*/
    public Board gameRecord;

    /** 当前对弈棋谱。*/
    public SgfGame boardView;

    /** 对局模式。*/
    public int gameMode;

    /** 引擎控制实例。 */
    public AnalyseThread engineSession;

    public ScoreListener engineHandler;

    public ArrayList pendingMoves;

    /** 初始让子的手数。*/
    public int handicap;

    /** 初始让子的子数。*/
    public int handicapStones;

    /**
     * Eight slots, each null until filled.
     */
    public BoardState[] stoneArray = new BoardState[8];

    public OpeningBook moveNode;

    public AnalyseMove analyseMove;

    public long startTime, endTime, elapsedTime, lastUpdate, lastSave;
    public int drawCount, winCount, lossCount, redoCount, undoCount;
    public float komi;
    /**
     * The isAnalysing field is separate from the isAnalysing() method, which asks the engine
     * thread instead.
     */
    public boolean isRunning, isSaved, isLoaded, isPaused, isAnalysing, isFinished;

    public ArrayList extraPoints;
    public ArrayList markedPoints;

    /**
     * Among the list fields, historyList and the listener lists start non-null; pendingMoves,
     * extraPoints, markedPoints and branchList stay null until assigned.
     */
    public ArrayList historyList = new ArrayList();
    public ArrayList branchList;
    public int captureCount;
    public String gameName;
    public String playerName = "chinese";

    public int currentTurn;
    public int stepCount;
    public int playCount;

    public LogListener engineInfo;

    // 以下是注册到游戏会话的Observer。
    public ProgressListener stateListener;
    public RefreshListener timerListener;
    public InfoPanel moveListener;
    public TimeDisplay scoreInfo;
    public TimeListener boardState;

    public SgfNode2 commentView;

    /** 当前节点的监听者。 */
    public final ArrayList<SgfNodeListener> sgfNodeListeners = new ArrayList<>();

    /** 棋谱树（对局、当前节点、轮到谁）的监听者。 */
    public final ArrayList<BoardListener> mGameMoveTreeListeners = new ArrayList<>();

    /** 获取引擎配置 */
    public final IConfig getEngineConfig() {
        // Returns null when no engine thread is attached; otherwise EngineConfigResolver derives
        // the config from the thread.
        AnalyseThread thread = engineSession;
        if (thread != null) {
            return EngineConfigResolver.resolveEngineConfig(thread);
        } else {
            return null;
        }
    }

    /**
     * 对局模式是否为 0。
     */
    public final boolean isSpecialMode() {
        return gameMode == 0;
    }

    /**
     * 引擎是否正在分析。
     */
    public final boolean isAnalysing() {
        AnalyseThread thread = engineSession;
        // True only while an engine thread exists and its shouldRestart reports true.
        return thread != null && thread.shouldRestart();
    }

    /**
     * 对局模式是否为 1。
     */
    public final boolean isModeOne() {
        return gameMode == 1;
    }

    /** 玩家是否执黑。*/
    public final boolean isPlayerBlack() {
        // Throws if gameConfig is null; any color other than 1 counts as not black.
        return gameConfig.mPlayModeConfig.mPlayerColor == 1;
    }

    /**
     * 判断当前是否玩家回合。
     */
    public final boolean isPlayerTurn() {
        // Needs both gameRecord and gameConfig set; compares the Board's next color with the
        // configured player color.
        return gameRecord.nextPlayerColor() == gameConfig.mPlayModeConfig.mPlayerColor;
    }

    // 控制器（GameController.kt）以 m 开头的名字取用会话，下面的存取方法读写的是上面同一份字段。

    /** 当前对弈棋谱：即 boardView */
    public final SgfGame getMSgfGame() {
        return boardView;
    }

    public final void setMSgfGame(SgfGame value) {
        // Writes both boardView and game so the live-game panel's field stays in step; assigning
        // boardView directly leaves game holding the old value.
        boardView = value;
        game = value;
    }

    /** 当前节点：即 commentView */
    public final SgfNode2 getMSgfNode() {
        return commentView;
    }

    public final void setMSgfNode(SgfNode2 value) {
        commentView = value;
    }

    /** 棋盘大小：即 boardSize */
    public final int getMBoardSize() {
        return boardSize;
    }

    public final void setMBoardSize(int value) {
        boardSize = value;
    }

    /** 对局（规则棋盘）：即 gameRecord */
    public final Board getMGame() {
        return gameRecord;
    }

    public final void setMGame(Board value) {
        gameRecord = value;
    }

    /** 让子：即 handicapStones（设置对话框、新局确认、闪电分析读它） */
    public final int getMHandicap() {
        return handicapStones;
    }

    public final void setMHandicap(int value) {
        handicapStones = value;
    }

    /** 贴目：即 komi */
    public final float getMKomi() {
        return komi;
    }

    public final void setMKomi(float value) {
        komi = value;
    }

    /** 对局配置：即 gameConfig */
    public final GameConfig getMGameConfig() {
        return gameConfig;
    }

    public final void setMGameConfig(GameConfig value) {
        gameConfig = value;
    }

    /** 引擎：即 engineSession */
    public final AnalyseThread getMEngine() {
        return engineSession;
    }

    public final void setMEngine(AnalyseThread value) {
        engineSession = value;
    }

    /** 对局规则（如 "chinese"），棋谱载入或设置规则时写入：即 playerName，引擎连上时收到的规则（EngineReadyHandler） */
    public String getMRule() {
        return playerName;
    }

    public void setMRule(String value) {
        playerName = value;
    }

    /** 当前节点的监听者：即 sgfNodeListeners */
    public final ArrayList<SgfNodeListener> getMNodeListeners() {
        return sgfNodeListeners;
    }

    /** 棋盘面板：即 moveListener */
    public final InfoPanel getMBoardListener() {
        return moveListener;
    }

    /** 对局结果（认输、数子）的监听者：即 engineHandler */
    public final ScoreListener getMGameResultListener() {
        return engineHandler;
    }

    /** 开局库查询用的八个对称局面：即 stoneArray */
    public final BoardState[] getMBoardStates() {
        return stoneArray;
    }

    /** 热力图：即会话的 stateListener（引擎对局、复盘界面直接设置它） */
    public HeatMapListener getMAnalysisListener() {
        // Null when no state listener is set or when the one set is not a HeatMapListener.
        return stateListener instanceof HeatMapListener ? (HeatMapListener) stateListener : null;
    }

    private VariationListener variationList;

    /** 变化图列表：登记的，或引擎对局界面设为 boardState 的变化图分页 */
    public VariationListener getMVariationListener() {
        // boardState takes priority whenever it implements VariationListener, so a listener passed
        // to setMVariationListener is used only otherwise.
        return boardState instanceof VariationListener ? (VariationListener) boardState : variationList;
    }

    public void setMVariationListener(VariationListener listener) {
        variationList = listener;
    }

    /** 对局界面：即信息栏 scoreInfo（控制器载入对局、改配置时让它刷新对局者） */
    public GameViewListener getMGameViewListener() {
        return scoreInfo;
    }

    /** 棋盘重置（重新载入、改棋盘大小）的监听者：即会话的 timerListener（数目面板） */
    public RefreshListener getMBoardResetListener() {
        return timerListener;
    }

    /** 点击棋盘的编辑方式：0 落子，1/2 摆黑/白子，3 删除，4-10 标记，11 移动棋子 */
    public int mEditMode;

    /** 显示方式：即对局模式 gameMode，setDisplayMode 改的就是它 */
    public int getMDisplayMode() {
        return gameMode;
    }

    public void setMDisplayMode(int mode) {
        gameMode = mode;
    }

    public long mAnalysisStartTime, mAnalysisEndTime;
    public int mAnalysisCount, mAnalysisIndex;

    /**
     * These lists are final and created here, so callers add and remove entries but cannot replace
     * the lists.
     */
    public final ArrayList<DisplayModeListener> mDisplayModeListeners = new ArrayList<>();
    public final ArrayList<EngineStateListener> mEngineStateListeners = new ArrayList<>();
    public final ArrayList<GameListener> mGameListeners = new ArrayList<>();

    /** 热力图按钮：分析模式与对弈模式下热力图是否隐藏（分析时显示，对弈时按提示按钮才显示） */
    public boolean analyzeHeatMapHidden, playHeatMapHidden = true;

    /** 对弈中双方连续停一手、对局结束时的监听者 */
    public listener.GameOverListener gameOverListener;

    /** Cleared when the board's region selection starts or ends. */
    public boolean komiCommand;

    /** Playing through a game (mode 0, analysis): the mode panel's new game is then the analysis one. */
    public final boolean isPlaying() {
        // Same test as isSpecialMode: gameMode equals 0.
        return isSpecialMode();
    }

    /** An engine is set for analysis in the game's settings (the analysis switch starts it, or resumes it when it runs). */
    public final boolean hasEngine() {
        // False when gameConfig is null; mAnalyseModeConfig itself is not checked, and
        // GameConfig's constructor always sets it.
        return gameConfig != null && gameConfig.mAnalyseModeConfig.mAnalyseEngineConfig != null;
    }

    /** The engine has started and answered. */
    public final boolean isEngineReady() {
        // Same condition as isReady.
        return engineSession != null && engineSession.ready.get();
    }

    /** 直播面板（LiveGamePresenter）读的当前棋谱：与 boardView 同值，由 setMSgfGame 一并写 */
    public SgfGame game;

    /** 引擎已接上且就绪（两个引擎都已连上并设好） */
    public final boolean isReady() {
        // Identical to isEngineReady.
        return engineSession != null && engineSession.ready.get();
    }

    /** 复盘报告的问题手列表：报告载入完时告诉它们列表已刷新（onAction(0)） */
    public final ArrayList<app.listener.ActionListener> branches = new ArrayList<>();
    /** 对弈模式（模式 1，与 AI 对弈） */
    public final boolean isPlayMode() {
        return isModeOne();
    }

    /** 轮到落子的一方（停一手时用它的颜色） */
    public final Turn player = new Turn();

    /** 轮到的一方：颜色取自对局（gameRecord）的下一手 */
    public final class Turn {
        /**
         * Reads gameRecord on every call, so it follows whichever Board is current, and it throws
         * while gameRecord is null.
         */
        public final byte getColor() {
            return gameRecord.nextPlayerColor();
        }
    }
}
