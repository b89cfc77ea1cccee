/*
 * Handles the confirm button of a task's analysis dialog. It reads the engine held in the shared
 * reference, the rule, komi, three number fields and a switch, then attaches a new AnalyseThread
 * to the task. The engine reference is the same Ref.ObjectRef that the engine spinner listener and
 * the engine picker write to, so a click uses whichever engine was chosen last. After attaching,
 * the task save is launched, the manager's listener is told, move tracking is hooked up and the
 * dialog closes.
 */
package app.hawkeye.report;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import cn.garlavik.aq.core.IConfig;
import cn.garlavik.aq.module.common.Engine;
import cn.garlavik.aq.module.hawkeye.AnalyseResultAction;
import cn.garlavik.aq.module.hawkeye.CancelTaskAction;
import cn.garlavik.aq.module.hawkeye.DetachOnFailureAction;
import cn.garlavik.aq.module.hawkeye.HawkEyeTask;
import cn.garlavik.aq.module.hawkeye.HawkEyeTaskStore;
import cn.garlavik.aq.module.hawkeye.TaskTrackerCallback;
import cn.garlavik.aq.view.PlusMinusEditText;

import analyser.engine.AnalyseThread;
import app.base.BaseActivity;
import app.compat.EngineConfigResolver;
import app.imageutil.BoardCoords;
import app.util2.BoardUtils;
import app.util3.ToastUtil;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.kyleduo.switchbutton.SwitchButton;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class StartAnalysisClickListener implements View.OnClickListener {
    public final HawkEyeTask task;
    /**
     * Holds the currently chosen Engine; onClick casts and dereferences its element without a null
     * check, so it must be set before the button is clicked.
     */
    public final Ref.ObjectRef engineRef;
    public final BaseActivity activityRef;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Spinner engineSpinner;
    public final EditText komiInput;
    public final PlusMinusEditText firstNumberInput;
    public final PlusMinusEditText secondNumberInput;
    public final PlusMinusEditText thirdNumberInput;
    public final SwitchButton checkedSwitch;

    public StartAnalysisClickListener(HawkEyeTask hawkEyeTask, Ref.ObjectRef objectRef, BaseActivity baseActivity, androidx.appcompat.app.AlertDialog dialog, Spinner spinner, EditText editText, PlusMinusEditText plusMinusEditText, PlusMinusEditText plusMinusEditText2, PlusMinusEditText plusMinusEditText3, SwitchButton switchButton) {
        this.task = hawkEyeTask;
        this.engineRef = objectRef;
        this.activityRef = baseActivity;
        this.dialog = dialog;
        this.engineSpinner = spinner;
        this.komiInput = editText;
        this.firstNumberInput = plusMinusEditText;
        this.secondNumberInput = plusMinusEditText2;
        this.thirdNumberInput = plusMinusEditText3;
        this.checkedSwitch = switchButton;
    }

    @Override
    public void onClick(View view) {
        HawkEyeTask hawkEyeTask = this.task;
        Intrinsics.checkNotNullParameter(hawkEyeTask, "$task");
        Ref.ObjectRef objectRef = this.engineRef;
        Intrinsics.checkNotNullParameter(objectRef, "$engine");
        BaseActivity baseActivity = this.activityRef;
        Intrinsics.checkNotNullParameter(baseActivity, "$activity");
        int boardSize = hawkEyeTask.getBoardSize();
        IConfig config = ((Engine) objectRef.element).getConfig();
        // Engines accepted by BoardCoords.usesLocalEngine are refused for any board size other
        // than 19; for example, a 13x13 task shows a toast and returns without attaching anything
        // or closing the dialog.
        if (BoardCoords.usesLocalEngine(config) && boardSize != 19) {
            ToastUtil.showToast(baseActivity, 2131887127);
            return;
        }
        AnalyseThread analyseThread = new AnalyseThread();
        (analyseThread.primaryEngine = BoardUtils.createEngine(baseActivity, config, new DetachOnFailureAction(hawkEyeTask))).cache = analyseThread.cache;
        // The rule name is derived from the spinner position through
        // EngineConfigResolver.languageName, so the spinner order must match that mapping.
        hawkEyeTask.setRule(EngineConfigResolver.languageName(this.engineSpinner.getSelectedItemPosition()));
        String s0 = kotlin.text.StringsKt.trim((CharSequence) this.komiInput.getText().toString()).toString();
        // Komi defaults to 7.5. An empty field keeps it, "6.5" parses to 6.5, and "abc" throws
        // NumberFormatException, which is logged while 7.5 is kept.
        float f = 7.5f;
        if (!TextUtils.isEmpty(s0)) {
            try {
                Intrinsics.checkNotNull(s0);
                f = Float.parseFloat(s0);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        hawkEyeTask.setKomi(f);
        // The three number fields and the switch are passed in this order, with CancelTaskAction
        // and AnalyseResultAction bound to this task as callbacks.
        hawkEyeTask.attach(analyseThread, this.firstNumberInput.getNumber(), this.secondNumberInput.getNumber(), this.thirdNumberInput.getNumber(), this.checkedSwitch.isChecked(), new CancelTaskAction(hawkEyeTask), new AnalyseResultAction(baseActivity, hawkEyeTask));
        kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // The save is launched only after the rule, komi and attach are applied, so the task it
        // serializes already carries them.
        BuildersKt.launch(baseActivity, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveTaskCoroutine(hawkEyeTask, null));
        // The manager's listener is optional; when none is registered, the update notice is
        // skipped.
        HawkEyeTaskStore.Listener listener = HawkEyeTaskStore.listener;
        if (listener != null) {
            listener.onTaskUpdated(hawkEyeTask);
        }
        // The move listener is added only after attach has tied the thread to the task.
        analyseThread.addMoveListener(new TaskTrackerCallback(hawkEyeTask));
        // Only the success path closes the dialog; the board-size refusal above returns with it
        // still open.
        this.dialog.dismiss();
    }
}
