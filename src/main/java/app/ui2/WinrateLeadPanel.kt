/*
 * A panel holding a winrate chart and a lead chart, created from an inflated dialog layout and
 * registered as a listener for node changes. Each node change is posted to the UI thread as a
 * NodeTask. Tapping a value on either chart moves the controller to the game node at that entry's
 * x index, unless selectionEnabled is false. Two radio groups change chart mode and chart
 * visibility through their own listener classes.
 */
package app.ui2

import cn.garlavik.aq.R

import android.view.View
import android.widget.RadioGroup
import app.base.ActivityModule
import app.base.BaseActivity
import sgf.SgfNode2
import app.listener.SgfNodeListener
import app.task.NodeTask
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.view.LeadChart
import cn.garlavik.aq.view.WinrateChart
import cn.garlavik.lib.base.util.InflateUtil
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class WinrateLeadPanel(activity: BaseActivity, controller: GameController)
    : ActivityModule<GameController>(activity, controller), SgfNodeListener {
    /**
     * Both charts are assigned only in createView(), so reading them before it runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chartOfWinrate: WinrateChart
    lateinit var chartOfLead: LeadChart
    /**
     * When false, chart selections are ignored instead of navigating the game.
     */
    var selectionEnabled = true
    /**
     * This reads the inherited state property under the controller name.
     */
    val controller: GameController get() = state

    override fun onNodeChanged(node: SgfNode2) {
        // The node is not handled inline; it is wrapped with this panel and the code 1 and run on
        // the UI thread.
        runOnUiThread(NodeTask(this, 1, node))
    }

    fun createView(): View {
        val view: View = InflateUtil.inflate(activity, R.layout.dialog_winrate_lead, null, false)
        chartOfWinrate = view.findViewById<WinrateChart>(R.id.chartOfWinrate).apply {
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (selectionEnabled && e != null) {
                        // The entry's float x is truncated to an index into the chart's own
                        // gameNodes, so x = 12.0 picks gameNodes[12].
                        controller.goToNode(chartOfWinrate.gameNodes[e.x.toInt()])
                    }
                }
                override fun onNothingSelected() {}
            })
        }
        chartOfLead = view.findViewById<LeadChart>(R.id.chartOfLead).apply {
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (selectionEnabled && e != null) {
                        controller.goToNode(chartOfLead.gameNodes[e.x.toInt()])
                    }
                }
                override fun onNothingSelected() {}
            })
        }
        // The mode listener is built with the argument 0, while the visibility listener receives
        // only the panel.
        view.findViewById<RadioGroup>(R.id.radioGroupWinrate).setOnCheckedChangeListener(ChartModeListener(this, 0))
        view.findViewById<RadioGroup>(R.id.radioGroupLead).setOnCheckedChangeListener(ChartVisibilityListener(this))
        return view
    }
}
