/*
 * Groups the analyse settings dialog's widgets and values so that the suspend run call can pass
 * them in one fixed order to GameModeSegment.applyAnalyseSettings.
 */
package app.ui2

import android.widget.EditText
import android.widget.Spinner
import app.ui2.GameModeSegment
import cn.garlavik.aq.module.common.Engine
import cn.garlavik.aq.view.PlusMinusEditText
import com.kyleduo.switchbutton.SwitchButton
import kotlin.jvm.internal.Ref
import androidx.appcompat.app.AlertDialog

/**
 * 分析设置对话框中应用设置的协程任务
 */
class AnalyseSettingsApplyCoroutine(
    val analyseEnabled: Boolean,
    val segment: GameModeSegment,
    val analyseToggle: SwitchButton,
    val hintToggle: SwitchButton,
    val sensitivityInput: PlusMinusEditText,
    val modeSpinner: Spinner,
    val timeInput: EditText,
    val levelIndex: Int,
    val speedSpinner: Spinner,
    val engineProvider: Ref.ObjectRef<Engine>,
    val dialog: AlertDialog,
) {
    suspend fun run() {
        // The arguments follow applyAnalyseSettings' parameter order, not the constructor's. The
        // final true is a constant flag, and that method decides what it means.
        GameModeSegment.applyAnalyseSettings(
            levelIndex,
            timeInput,
            modeSpinner,
            speedSpinner,
            dialog,
            segment,
            sensitivityInput,
            analyseToggle,
            hintToggle,
            engineProvider,
            analyseEnabled,
            true,
        )
    }
}
