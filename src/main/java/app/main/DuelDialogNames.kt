package app.main

import app.analyser.GameController as TreeNavigator
import cn.garlavik.aq.core.GameController

// 引擎对局设置对话框（CynoNexDialog）对控制器的称呼

/** 当前对局的规则 */
val GameController.rule: String get() = getRule()

/** 清除对局结束标记（结束过的对局可继续） */
fun TreeNavigator.refresh() = resetNodeListeners()

/** 切换对局模式（0 分析，1 对弈） */
fun GameController.setBoardStyle(mode: Int) = setDisplayMode(mode)
