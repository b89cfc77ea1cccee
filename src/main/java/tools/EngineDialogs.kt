/*
 * Adapts EngineDialogHelper.pickEngine's nullable old-engine callback to the two callbacks the
 * caller supplies.
 */
package tools

import app.base.BaseActivity
import app.main.EngineDialogHelper
import cn.garlavik.aq.module.common.Engine

/** 连接远程引擎（算云、智子、KataGo 等）：已有同类引擎时编辑它，没有时新建 */
object EngineDialogs {
    @JvmStatic
    fun show(engineType: Int, activity: BaseActivity, onEditEngine: (Engine, Engine) -> Unit, onAddEngine: (Engine) -> Unit) {
        // When pickEngine reports no old engine, this lambda does nothing, and onEditEngine is not
        // called.
        EngineDialogHelper.pickEngine(engineType, activity, { old: Engine?, edited: Engine ->
            if (old != null) onEditEngine(old, edited)
        }, onAddEngine)
    }
}
