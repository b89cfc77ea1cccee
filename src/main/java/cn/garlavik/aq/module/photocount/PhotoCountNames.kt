/*
 * Gives the photo-count screen its names for the controller's board, record and node, theme
 * colours, score details, term maps and dialogs. The area colours go through Color.parseColor,
 * which throws IllegalArgumentException on a string it cannot read. alive casts any value to
 * Chain, so a non-Chain value throws ClassCastException. showDialog passes onCancelClick before
 * onOkClick, after an unchecked cast of each Java Function0. launch runs the task's load in the
 * given scope and returns its Job.
 */
@file:Suppress("UNCHECKED_CAST")

package cn.garlavik.aq.module.photocount

import android.graphics.Color
import app.base.BaseActivity
import app.image.ThemeResources.ImageSpec
import app.main.ScoreDetails
import app.main.ScoreManager
import app.photocount.LoadSgfTask
import go.board.ui.GameController
import go.engine.Board
import go.engine.Chain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import sgf.SgfGame
import sgf.SgfNode2
import cn.garlavik.lib.go.view.TerrainMapView
import kotlinx.coroutines.launch as launchBlock

// 数子界面（PhotoCountActivity）对控制器、棋谱、主题、数子结果和对话框的称呼

/** 正在数子的棋盘 */
val GameController.goGame: Board get() = board

/** 正在数子的棋谱 */
val GameController.sgfGame: SgfGame get() = tree

/** 棋谱的当前节点 */
val GameController.sgfNode: SgfNode2 get() = currentNode

/** 棋盘主题里黑方领地的颜色（darkColor） */
val ImageSpec.blackArea: Int get() = Color.parseColor(darkColor)

/** 棋盘主题里白方领地的颜色（lightColor） */
val ImageSpec.whiteArea: Int get() = Color.parseColor(lightColor)

/** 规则名称（RU，默认中国规则） */
val SgfGame.rule: String get() = normalizedRules

/** 棋谱的副本，主线经过 node（clearInfo 时清除副本上的缓存信息） */
fun SgfGame.copyAt(node: SgfNode2, clearInfo: Boolean): SgfGame = cloneWithNode(node, clearInfo)

/** 主线的最后一个节点 */
val SgfGame.lastNode: SgfNode2?
    get() {
        // A record with no root gives null.
        var node = root ?: return null
        // Follows nextNode while hasNext holds, so a record of only the root gives the root. With
        // a root and two moves, the loop runs twice and stops on the second move.
        while (node.hasNext()) node = node.nextNode
        return node
    }

/** Board.chains 是不带类型的集合，其元素是 Chain：棋块的死活 */
internal var Any?.alive: Boolean
    get() = (this as Chain).alive
    set(value) {
        (this as Chain).alive = value
    }

// 数子结果：确认结果时按规则取用的三个目数
val ScoreDetails.blackScore: Float get() = areaScore
/**
 * whiteScore reads territoryScore, not a field with a white-side name.
 */
val ScoreDetails.whiteScore: Float get() = territoryScore
/**
 * komi reads stoneScore.
 */
val ScoreDetails.komi: Float get() = stoneScore

/** 确认、取消两个按钮的对话框；按钮回调是 Java 写的 Function0 */
fun BaseActivity.showDialog(
    title: String?,
    message: String?,
    positiveText: String?,
    negativeText: String?,
    onCancelClick: Function0<*>,
    onOkClick: Function0<*>
) = showDialog(title, message, positiveText, negativeText, onCancelClick as () -> Unit, onOkClick as () -> Unit)

/** 在界面的协程作用域里载入棋谱 */
internal fun CoroutineScope.launch(block: LoadSgfTask): Job = launchBlock { block.load() }

/** 设置节点属性：即 putProperty */
fun SgfNode2.setProperty(key: String, value: String) = putProperty(key, value)

// 形势图：死活、归属和胜率图，即 TerrainMapView 的 aliveMap、terrainMap、ownershipMap
var TerrainMapView.aliveStates: BooleanArray?
    get() = aliveMap
    set(value) {
        // Replaces the alive map with the array given. Null is accepted.
        aliveMap = value
    }

var TerrainMapView.terrainValues: FloatArray?
    get() = terrainMap
    set(value) {
        // The terrain map takes the array given, or null.
        terrainMap = value
    }

var TerrainMapView.markers: FloatArray?
    get() = ownershipMap
    set(value) {
        // markers is the ownership map under another name.
        ownershipMap = value
    }

/** 数子（ScoreManager.countScore）：各规则下黑方领先的目数、文字和死活、归属 */
fun ScoreManager.calculateScore(board: Board, scoringRule: String, komi: Float): ScoreDetails =
    countScore(board, scoringRule, komi)
