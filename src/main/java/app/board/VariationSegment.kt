/*
 * Shows the engine's candidate moves on the variation tab. Analyses and time ticks from the
 * controller all go to the presenter, and the list it holds as presenter.analyser is the one the
 * tab shows. listView mirrors that list for Java callers, and onTimeChanged empties it on the UI
 * thread when the position changes.
 */
package app.board

import app.base.ActivityModule
import app.base.BaseActivity
import app.callback.TimeListener
import app.list.MoveList
import app.listener.VariationListener
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.core.analyser.AnalyseMove

/**
 * 引擎对局界面的“变化图”分页：引擎的候选着手列表（variationAdapter），由 VariationPresenter
 * 随每次分析与读秒刷新，局面改变时清空；也是会话的 boardState。
 */
class VariationSegment(activity: BaseActivity, state: GameController) :
    ActivityModule<GameController>(activity, state), TimeListener, app.listener.TimeListener, VariationListener {

    /** 把分析与读秒送进列表的模块 */
    @JvmField
    val presenter = VariationPresenter(activity, state)

    /** 候选着手列表（Java 的称呼），同 variationAdapter */
    @JvmField
    var listView: MoveList? = null

    /** 候选着手列表 */
    var variationAdapter: MoveList
        get() = presenter.analyser
        set(value) {
            // The setter writes both the presenter's list and listView, so the two names keep
            // pointing at one list; the getter reads only the presenter's.
            presenter.analyser = value
            listView = value
        }

    /**
     * showAnalysis arrives here too, so both routes feed the same presenter call.
     */
    override fun onAnalyseMoves(analyseMoves: List<AnalyseMove>) = presenter.onAnalyseMoves(analyseMoves)

    override fun onTimeUpdate() = presenter.onTimeUpdate()

    /** 控制器送来的候选着手（会话的 mVariationListener 即此分页） */
    override fun showAnalysis(analyseMoves: List<AnalyseMove>) = onAnalyseMoves(analyseMoves)

    /** 没有调用者 */
    override fun openVariation() {}

    /** 局面变了：上一局面的候选着手不再适用，列表清空 */
    override fun onTimeChanged() = runOnUiThread { presenter.analyser?.clear() }

    /** 列表的排布：placeholderCount 个空行垫在列表末尾 */
    class Options(val placeholderCount: Int)

    /** 列表末尾的空行 */
    class VariationItem
}
