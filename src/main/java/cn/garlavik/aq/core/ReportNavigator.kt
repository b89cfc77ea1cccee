/*
 * Despite its name, reset moves the controller one move forward with goNext.
 */
package cn.garlavik.aq.core

/** 复盘报告“下一步”按钮（app.analysis.ui.ResetClick）的导航：前进一手 */
class ReportNavigator(private val controller: GameController) {

    fun reset() = controller.goNext()
}
