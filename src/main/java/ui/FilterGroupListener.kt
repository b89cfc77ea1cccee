/*
 * The stored kind is never read, so every change of the checked button filters the fragment.
 */
package ui

import android.widget.RadioGroup
import app.analysis.ui.BranchFilterFragment

/** 复盘报告“问题手”分页的黑/白/全部切换：按所选的一方筛选列表（kind 1） */
class FilterGroupListener(private val fragment: BranchFilterFragment, private val kind: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Only the raw button id is passed, so filterByColor must tell black, white and all apart
        // by id.
        fragment.filterByColor(checkedId)
    }
}
