package app.ui2

import android.view.View
import android.widget.RadioGroup
import app.base.ActivityModule
import app.base.BaseActivity
import app.base.SgfNode2
import app.base.SgfNodeListener
import app.task.NodeTask
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.view.LeadChart
import cn.garlavik.aq.view.WinrateChart
import cn.garlavik.lib.base.util.InflateUtil

class WinrateLeadPanel(activity: BaseActivity, controller: GameController)
    : ActivityModule<GameController>(activity, controller), SgfNodeListener {
    lateinit var chartOfWinrate: WinrateChart
    lateinit var chartOfLead: LeadChart
    var selectionEnabled = true

    override fun onNodeSelected(node: SgfNode2) {
        runOnUiThread(NodeTask(this, 1, node))
    }

    fun createView(): View {
        val view: View = InflateUtil.inflate(activity, R.layout.dialog_winrate_lead, null, false)
        chartOfWinrate = view.findViewById<WinrateChart>(R.id.chartOfWinrate).apply {
            setOnChartValueSelectedListener(object : V3.d_2 {
                override fun a(e: Q3.j_2?) {
                    if (selectionEnabled && e != null) {
                        controller.goToNode(chartOfWinrate.gameNodes[e.f().toInt()])
                    }
                }
            })
        }
        chartOfLead = view.findViewById<LeadChart>(R.id.chartOfLead).apply {
            setOnChartValueSelectedListener(object : V3.d_2 {
                override fun a(e: Q3.j_2?) {
                    if (selectionEnabled && e != null) {
                        controller.goToNode(chartOfLead.gameNodes[e.f().toInt()])
                    }
                }
            })
        }
        view.findViewById<RadioGroup>(R.id.radioGroupWinrate).setOnCheckedChangeListener(ChartCheckedListener(this, 0))
        view.findViewById<RadioGroup>(R.id.radioGroupLead).setOnCheckedChangeListener(LeadCheckedListener(this))
        return view
    }
}
