/*
 * Builds the dialog from the task's current settings and hands its fields to
 * StartAnalysisClickListener, which is attached after the dialog is created so that it receives
 * that dialog. The chosen engine lives in one shared engineRef holder that the engine spinner's
 * listener, the engine button's handler and the start listener all receive, so they all see the
 * same current engine. The dialog is shown only once everything is filled in and wired.
 */
package app.hawkeye.report

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import app.base.BaseActivity
import app.compat.EngineConfigResolver
import app.main.EngineDialogHelper
import cn.garlavik.aq.R
import cn.garlavik.aq.module.common.Engine
import cn.garlavik.aq.module.hawkeye.HawkEyeTask
import cn.garlavik.aq.view.PlusMinusEditText
import cn.garlavik.lib.base.util.InflateUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.kyleduo.switchbutton.SwitchButton
import extensions.ViewBinder
import kotlin.jvm.internal.Ref

/**
 * 复盘任务没有引擎时（任务行的“重新绑定”）：选引擎、规则和贴目、每手的计算量和时间，
 * “开始分析”把任务交给所选的引擎（StartAnalysisClickListener）
 */
fun showTaskEngineDialog(activity: BaseActivity, task: HawkEyeTask) {
    val view = InflateUtil.inflate<View>(activity, R.layout.dialog_hawk_eye_task, null, false)
    val engines = EngineDialogHelper.getEngines()
    val engineRef = Ref.ObjectRef<Engine>()
    // the engine the task ran on (its config, which new tasks take from the last one), else the first
    val taskEngine = engines.indexOfFirst { it.config == task.analyseEngineConfig }.coerceAtLeast(0)
    // When the engine list is empty, index 0 does not exist, so getOrNull leaves engineRef null.
    engineRef.element = engines.getOrNull(taskEngine)
    val engineSpinner = view.findViewById<Spinner>(R.id.sp_engine)
    val engineAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, engines)
    engineAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    engineSpinner.adapter = engineAdapter
    engineSpinner.setSelection(taskEngine)
    engineSpinner.onItemSelectedListener = EngineSpinnerListener(engineRef, engines)
    ViewBinder.onClick(view.findViewById<Button>(R.id.btn_engine), EngineButtonLambda(activity, engineRef, engineAdapter, engineSpinner, engines))

    val komiInput = view.findViewById<EditText>(R.id.et_komi)
    // A negative komi falls back to 7.5, so a task komi of -1 shows "7.5".
    komiInput.setText((if (task.komi >= 0) task.komi else 7.5f).toString())
    val ruleSpinner = view.findViewById<Spinner>(R.id.sp_rule)
    // The task's rule name is turned into the rule spinner's position.
    ruleSpinner.setSelection(EngineConfigResolver.languageFromName(task.rule))
    ruleSpinner.onItemSelectedListener = KomiSpinnerListener(komiInput)

    val firstInput = view.findViewById<PlusMinusEditText>(R.id.let_first)
    // The per-move counts and the per-move time all start at 1, so a stored value of 0 cannot be
    // shown as valid input.
    firstInput.setRange(1, Int.MAX_VALUE)
    firstInput.setNumber(task.analyseFirstPlayoutPerMove)
    val totalInput = view.findViewById<PlusMinusEditText>(R.id.let_total)
    totalInput.setRange(1, Int.MAX_VALUE)
    totalInput.setNumber(task.analyseTotalPlayoutPerMove)
    val timeInput = view.findViewById<PlusMinusEditText>(R.id.let_time)
    timeInput.setRange(1, Int.MAX_VALUE)
    timeInput.setNumber(task.analyseTimePerMove)
    val fixSwitch = view.findViewById<SwitchButton>(R.id.sb_bad_move_fix)
    fixSwitch.isChecked = task.badMoveFixEnable

    val dialog = MaterialAlertDialogBuilder(activity).setView(view).create()
    view.findViewById<Button>(R.id.btn_start).setOnClickListener(
        StartAnalysisClickListener(task, engineRef, activity, dialog, ruleSpinner, komiInput, firstInput, totalInput, timeInput, fixSwitch)
    )
    dialog.show()
}
