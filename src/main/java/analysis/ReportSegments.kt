/*
 * Gives the review report's segments and listeners their names on top of existing app types, so
 * the report reuses the main screen's pieces. PerformSegment listens for node changes and writes
 * the performance figures found for that node into one text view.
 */
package analysis

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import app.analysis.ui.InfoPanelPresenter
import app.analysis.ui.SimilarFragment
import app.base.ActivityModule
import app.base.BaseActivity
import app.base.FragmentArgs
import app.board.InfoDialogBuilder
import app.list.ItemAdapter
import app.listener.SgfNodeListener
import app.ui2.BoardPresenter
import app.util2.Format
import cn.garlavik.aq.R
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.module.hawkeye.EngineRegistry
import sgf.SgfNode2

// 复盘报告界面的分段在报告里的名字

/** “对局”分页：棋谱树和评论，即主界面的对局分段 */
typealias GameSegment = BoardPresenter

/** 评论文字：即 labelView */
var BoardPresenter.commentView: TextView
    get() = labelView
    set(value) {
        // Setting commentView writes labelView, so both names always refer to the same view.
        labelView = value
    }

/** 对局分段的列表和通知，与主界面一样 */
fun GameSegmentSetup(activity: BaseActivity, args: FragmentArgs, segment: BoardPresenter) {
    // Each setup gives the segment a fresh adapter and an empty notice list, dropping whatever it
    // held before.
    segment.nodeAdapter = ItemAdapter()
    segment.notices = ArrayList()
}

/** 点信息栏：显示对局信息（棋手、规则、贴目、结果） */
fun InfoPanelClickListener(presenter: InfoPanelPresenter): (View) -> Unit =
    { InfoDialogBuilder(presenter)(it as LinearLayout) }

/** AI 相似度分页的胜率/目差切换：图表和标题上的相似度 */
class SimilarFilterListener(private val fragment: SimilarFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // listOfNotNull skips a chart that has not been created, so either chart may still be null
        // when the choice changes.
        for (chart in listOfNotNull(fragment.overallChart, fragment.stageChart)) {
            // score is true only for the score-similarity button; any other checked id, including
            // -1 when the group is cleared, switches back to winrate.
            chart.score = checkedId == R.id.rb_score_similar
            chart.refreshChart()
        }
        // The title is refreshed after both charts have been updated.
        fragment.updateSimilarTitle()
    }
}

/** “表现”分页：到当前一手为止双方的最佳手率、好棋率和平均损失，由加载时的分析算出 */
class PerformSegment(activity: BaseActivity, args: FragmentArgs) : ActivityModule<GameController>(activity, args), SgfNodeListener {

    /**
     * resultView must be assigned before the first node change, or reading it throws.
     */
    lateinit var resultView: TextView

    override fun onNodeChanged(node: SgfNode2) {
        // runOnUiThread lets onNodeChanged be called from any thread while the TextView is touched
        // only on the main thread.
        runOnUiThread {
            // At the root, the lookup uses the game state's boardView instead of the node; a null
            // result shows perform_none.
            val state = EngineRegistry.getEngine(if (node.isRoot()) this.state.gameState.boardView else node)
            // Rates are multiplied by 100 before formatting to one decimal, so a blackScore of 0.5
            // is passed as 50; averageScore and scoreLead go in unscaled, and the argument order
            // must match perform_result's placeholders.
            resultView.text = if (state == null) activity.getString(R.string.perform_none) else activity.getString(
                R.string.perform_result,
                Format.formatFloat(state.blackScore * 100, 1), Format.formatFloat(state.blackWinrate * 100, 1),
                Format.formatFloat(state.maxWinrate * 100, 1), Format.formatFloat(state.averageScore, 1),
                Format.formatFloat(state.whiteScore * 100, 1), Format.formatFloat(state.whiteWinrate * 100, 1),
                Format.formatFloat(state.minWinrate * 100, 1), Format.formatFloat(state.scoreLead, 1),
            )
        }
    }
}
