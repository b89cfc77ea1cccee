package cn.garlavik.aq.module.cynonex

import app.listener.BoardListener
import app.listener.SgfNodeListener
import cn.garlavik.aq.core.GameController

// 引擎对局界面（CynoNexActivity）登记监听者时对控制器的称呼

/** 当前节点改变时刷新的面板 */
fun GameController.addRenderListener(listener: SgfNodeListener) = addNodeListener(listener)

/** 棋谱树（载入对局、新增节点、轮到谁下）的监听者 */
fun GameController.addTreeListener(listener: BoardListener) = addGameMoveTreeListener(listener)
