/*
 * Gives GameActivity its names for the controller's session and for registering screen segments.
 * register checks a segment against each listener interface in turn and puts it in every slot it
 * matches. Single slots are overwritten, and list slots skip a segment that is already there. The
 * listener properties and observer functions all go through register, so assigning one slot can
 * fill several others.
 */
package cn.garlavik.aq.module.game

import app.listener.BoardListener
import app.listener.HeatMapListener
import app.listener.InfoPanel
import app.listener.RefreshListener
import app.listener.ScoreListener
import app.listener.SgfNodeListener
import app.listener.TimeDisplay
import app.listener.VariationListener
import cn.garlavik.aq.core.GameConfig
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.core.GameSession
import listener.DisplayModeListener
import listener.EngineStateListener
import listener.GameListener
import listener.GameOverListener
import sgf.SgfGame

// GameActivity 用到的控制器上的名字：对局会话（controller）、登记各界面分段。

/** 控制器的对局会话 */
val GameController.controller: GameSession get() = session

/** 当前棋谱 */
val GameSession.record: SgfGame? get() = mSgfGame

fun GameController.currentConfig(): GameConfig = getGameConfig()

fun GameController.destroy() = release()

/** 把界面分段登记到会话上它所实现的各监听者位置 */
fun GameSession.register(segment: Any) {
    // Single-slot listeners: a later segment of the same type replaces the earlier one.
    if (segment is InfoPanel) moveListener = segment
    if (segment is TimeDisplay) scoreInfo = segment
    if (segment is ScoreListener) engineHandler = segment
    if (segment is HeatMapListener) stateListener = segment
    if (segment is RefreshListener) timerListener = segment
    if (segment is GameOverListener) gameOverListener = segment
    if (segment is VariationListener) mVariationListener = segment
    // The contains checks mean registering the same segment again adds no second entry to any
    // list.
    if (segment is SgfNodeListener && !sgfNodeListeners.contains(segment)) sgfNodeListeners.add(segment)
    if (segment is BoardListener && !mGameMoveTreeListeners.contains(segment)) mGameMoveTreeListeners.add(segment)
    if (segment is EngineStateListener && !mEngineStateListeners.contains(segment)) mEngineStateListeners.add(segment)
    if (segment is DisplayModeListener && !mDisplayModeListeners.contains(segment)) mDisplayModeListeners.add(segment)
    if (segment is GameListener && !mGameListeners.contains(segment)) mGameListeners.add(segment)
}

/**
 * The setters ignore null and register any other value under every interface it implements. The
 * getters each read one fixed slot.
 */
var GameSession.infoBarListener: Any?
    get() = scoreInfo
    set(value) { if (value != null) register(value) }
var GameSession.boardListener: Any?
    get() = moveListener
    set(value) { if (value != null) register(value) }
var GameSession.heatMapListener: Any?
    get() = mAnalysisListener
    set(value) { if (value != null) register(value) }
/**
 * Reading this property always gives null. Writing it registers the segment like the others.
 */
var GameSession.terrainMapListener: Any?
    get() = null
    set(value) { if (value != null) register(value) }
var GameSession.toolbarListener: Any?
    get() = engineHandler
    set(value) { if (value != null) register(value) }
var GameSession.variationListener: Any?
    get() = mVariationListener
    set(value) { if (value != null) register(value) }

/** 直播分段的登记处：add 即登记到会话 */
class SessionListeners(private val session: GameSession) {
    /**
     * Always returns true, whatever the segment implements.
     */
    fun add(segment: Any): Boolean {
        session.register(segment)
        return true
    }
}

/**
 * Each read makes a new SessionListeners that holds only the session.
 */
val GameSession.liveListeners: SessionListeners get() = SessionListeners(this)

/**
 * All three observer functions call register, so they behave the same for any segment.
 */
fun GameController.addGameObserver(segment: Any) = session.register(segment)
fun GameController.addMoveObserver(segment: Any) = session.register(segment)
fun GameController.addAnalysisObserver(segment: Any) = session.register(segment)
