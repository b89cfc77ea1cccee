/*
 * Holds the play settings dialog's widgets and values and, from the suspend run call, hands them
 * all to GameModeSegment.applyPlaySettings, which applies them.
 */
package app.ui2

import android.widget.EditText
import android.widget.Spinner
import app.main.SizeSpec
import app.ui2.GameModeSegment
import cn.garlavik.aq.module.common.Engine
import cn.garlavik.aq.view.GroupButtonView
import cn.garlavik.aq.view.PlusMinusEditText
import com.kyleduo.switchbutton.SwitchButton
import kotlin.jvm.internal.Ref
import androidx.appcompat.app.AlertDialog

/**
 * 对局设置对话框中应用设置的协程任务
 */
class PlaySettingsApplyCoroutine(
    val analyseEnabled: Boolean,
    val segment: GameModeSegment,
    val toggle: SwitchButton,
    val spinnerTypeSize: Spinner,
    val spinnerNodes: Spinner,
    val edtMaxVisits: EditText,
    val edtMaxTime: EditText,
    val spinnerGTPSpeed: Spinner,
    val gpvSettings: GroupButtonView,
    val spinnerSpecialPool: Spinner,
    val engineProvider: Ref.ObjectRef<Engine>,
    val settings: SizeSpec,
    val switch7: SwitchButton,
    val switch8: SwitchButton,
    val switch9: SwitchButton,
    val switch10: SwitchButton,
    val plusMinus7: PlusMinusEditText,
    val plusMinus8: PlusMinusEditText,
    val plusMinus9: PlusMinusEditText,
    val spinnerSpecialTimeControl: Spinner,
    val edtSpecialPoolCount: EditText,
    val levelIndex: Int,
    val analyseLevelSpinner: Spinner,
    val dialog: AlertDialog,
) {
    /**
     * engineProvider is passed as the shared Ref.ObjectRef itself, so applyPlaySettings sees
     * whatever engine the ref holds at that moment, not the value held when this object was built.
     */
    suspend fun run() {
        // The arguments are regrouped by kind rather than constructor order: level index, three
        // edit texts, six spinners, dialog, settings, segment, group view, three plus-minus
        // fields, five switches, the engine ref, the analyse flag and a constant true. Many
        // arguments share a type, so a swapped pair would still compile. The order must therefore
        // match applyPlaySettings' parameter list exactly.
        GameModeSegment.applyPlaySettings(
            levelIndex,
            edtMaxVisits,
            edtMaxTime,
            edtSpecialPoolCount,
            spinnerTypeSize,
            spinnerNodes,
            spinnerGTPSpeed,
            spinnerSpecialPool,
            spinnerSpecialTimeControl,
            analyseLevelSpinner,
            dialog,
            settings,
            segment,
            gpvSettings,
            plusMinus7,
            plusMinus8,
            plusMinus9,
            toggle,
            switch7,
            switch8,
            switch9,
            switch10,
            engineProvider,
            analyseEnabled,
            true,
        )
    }
}
