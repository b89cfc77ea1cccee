/*
 * Lays out the variation tab's move list.
 */
package cn.garlavik.aq.module.cynonex

import app.board.VariationSegment
import app.list.MoveList

// 引擎对局界面（CynoNexActivity）“变化图”分页的列表排布

/** 按 [options] 在候选着手列表末尾垫上空行 */
fun MoveList.setLayoutOptions(options: VariationSegment.Options) {
    // The footer is cleared first, so repeated calls leave exactly placeholderCount blank rows.
    footItems.clear()
    repeat(options.placeholderCount) { footItems.add(VariationSegment.VariationItem()) }
}
