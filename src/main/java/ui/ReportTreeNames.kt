package ui

import app.list.ItemList
import app.ui2.BoardPresenter
import tree.SgfNodeClickListener

// 复盘报告界面在棋谱树和列表上用到的名字

/** 点棋谱树上的一个节点：跳到那里，与主界面的棋谱树一样（kind 1） */
fun GameSgfNodeListener(segment: BoardPresenter) = SgfNodeClickListener(segment, 1)

/** 列表为空时显示的一行：与主界面一样加在列表里 */
fun ItemList.setEmptyItem(item: Any) = add(item)

