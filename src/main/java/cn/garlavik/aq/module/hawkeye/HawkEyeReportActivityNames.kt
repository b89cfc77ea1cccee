/*
 * Gives the report screen its names for registering segments. Every name goes through register, so
 * each segment lands in every listener slot or list its interfaces match.
 */
package cn.garlavik.aq.module.hawkeye

import android.widget.TextView
import app.analysis.ui.SimilarFragment
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.core.GameSession
import cn.garlavik.aq.module.game.register

// HawkEyeReportActivity 用到的名字：把报告的各界面分段登记到会话上它所实现的各监听者位置

/** 信息栏分段 */
var GameSession.scoreListener: Any?
    get() = scoreInfo
    set(value) {
        // Null is ignored. A segment may also land in slots other than scoreInfo.
        if (value != null) register(value)
    }

/** 棋谱树的监听者（信息栏、对局分页） */
fun GameController.addTreeListener(segment: Any) = session.register(segment)

/** 棋谱更新的监听者（对局分页） */
fun GameController.addUpdateListener(segment: Any) = session.register(segment)

/** 节点显示的监听者（信息栏、热力图、走势、变化图、AI 相似度、表现） */
fun GameController.addRenderListener(segment: Any) = session.register(segment)

/** AI 相似度分页的说明文字：即 infoText */
var SimilarFragment.descOfSimilar: TextView
    get() = infoText
    set(value) {
        // The Similar tab's info text is read and replaced through this name.
        infoText = value
    }
