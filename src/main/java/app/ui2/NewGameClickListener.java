/*
 * Validates and applies the new-game dialog's settings when its confirm button is clicked. The
 * engine config comes from the group buttons: tag "0" builds a config from the selected
 * weight-file position, and any other tag uses the captured Engine's config. A local-engine config
 * is accepted only on a 19-line board; otherwise a toast is shown. Accepted settings are saved at
 * once by launching SettingsSaveJob on the activity. When board size or handicap differ from the
 * current game state and skipConfirm is off, the user is asked first, and ApplySettingsAction runs
 * on approval.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.main.KataWeightFiles;
import app.main.SizeSpec;
import app.util3.ToastUtil;
import app.base.BaseActivity;
import app.base.NoOpCancelAction;
import app.imageutil.BoardCoords;
import cn.garlavik.aq.R;
import cn.garlavik.aq.module.common.Engine;
import cn.garlavik.aq.view.GroupButtonView;
import cn.garlavik.aq.view.PlusMinusEditText;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.kyleduo.switchbutton.SwitchButton;

import cn.garlavik.aq.core.GameController;

public final class NewGameClickListener implements View.OnClickListener {
    public final PlusMinusEditText $numberInput;
    public final GroupButtonView $groupButtons;
    public final Spinner $weightSpinner;
    /**
     * Holder for the selected Engine. The same ObjectRef is passed to SettingsSaveJob and
     * ApplySettingsAction, so they read whatever engine it holds when they run.
     */
    public final ObjectRef engine;
    public final GameFragment host;
    public final Spinner $handicapSpinner;
    /**
     * When true, settings are saved without comparing them against the current board size and
     * handicap.
     */
    public final boolean $skipConfirm;
    /**
     * onClick never reads this value; it only passes it unchanged to SettingsSaveJob and
     * ApplySettingsAction.
     */
    public final boolean $warnFatal;
    public final SwitchButton $ponderSwitch;
    public final Spinner $levelSpinner;
    public final Spinner $timeSpinner;
    public final EditText $commentEdit;
    public final EditText $remarkEdit;
    public final Spinner $colorSpinner;
    /**
     * Checked for null at click time and then handed to the save job.
     */
    public final SizeSpec $conditions;
    public final SwitchButton $resignSwitch;
    public final SwitchButton $hintSwitch;
    public final SwitchButton $soundSwitch;
    public final SwitchButton $coordinateSwitch;
    public final PlusMinusEditText $mainTimeEdit;
    public final PlusMinusEditText $periodsEdit;
    public final PlusMinusEditText $komiEdit;
    public final Spinner $ruleSpinner;
    public final EditText $noteEdit;
    public final androidx.appcompat.app.AlertDialog $dialog;

    /**
     * Only stores the captured views and values. Nothing is read until onClick, so each spinner,
     * switch and field reflects the dialog as it is at click time.
     */
    public NewGameClickListener(PlusMinusEditText numberInput, GroupButtonView groupButtons, Spinner weightSpinner, ObjectRef engine, GameFragment host, Spinner handicapSpinner, boolean skipConfirm, boolean warnFatal, SwitchButton ponderSwitch, Spinner levelSpinner, Spinner timeSpinner, EditText commentEdit, EditText remarkEdit, Spinner colorSpinner, SizeSpec conditions, SwitchButton resignSwitch, SwitchButton hintSwitch, SwitchButton soundSwitch, SwitchButton coordinateSwitch, PlusMinusEditText mainTimeEdit, PlusMinusEditText periodsEdit, PlusMinusEditText komiEdit, Spinner ruleSpinner, EditText noteEdit, androidx.appcompat.app.AlertDialog dialog) {
        this.$numberInput = numberInput;
        this.$groupButtons = groupButtons;
        this.$weightSpinner = weightSpinner;
        this.engine = engine;
        this.host = host;
        this.$handicapSpinner = handicapSpinner;
        this.$skipConfirm = skipConfirm;
        this.$warnFatal = warnFatal;
        this.$ponderSwitch = ponderSwitch;
        this.$levelSpinner = levelSpinner;
        this.$timeSpinner = timeSpinner;
        this.$commentEdit = commentEdit;
        this.$remarkEdit = remarkEdit;
        this.$colorSpinner = colorSpinner;
        this.$conditions = conditions;
        this.$resignSwitch = resignSwitch;
        this.$hintSwitch = hintSwitch;
        this.$soundSwitch = soundSwitch;
        this.$coordinateSwitch = coordinateSwitch;
        this.$mainTimeEdit = mainTimeEdit;
        this.$periodsEdit = periodsEdit;
        this.$komiEdit = komiEdit;
        this.$ruleSpinner = ruleSpinner;
        this.$noteEdit = noteEdit;
        this.$dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ObjectRef engine = this.engine;
        Intrinsics.checkNotNullParameter(engine, "$engine");
        GameFragment host = this.host;
        Intrinsics.checkNotNullParameter(host, "this$0");
        SizeSpec conditions = this.$conditions;
        Intrinsics.checkNotNullParameter(conditions, "$conditions");
        // Board size as entered. It is compared with 19 for the local-engine limit and with the
        // current game's boardSize.
        int number = this.$numberInput.getNumber();
        GroupButtonView groupButtonView = this.$groupButtons;
        Spinner spinner = this.$weightSpinner;
        // The gate passes for a non-local config of any size, or for any config with size 19.
        // Example: tag "0" with a local weight config and number 13 fails and falls through to the
        // toast.
        if (!BoardCoords.usesLocalEngine(Intrinsics.areEqual(groupButtonView.getCheckedRadioButtonTag(), "0") ? KataWeightFiles.createConfig(spinner.getSelectedItemPosition()) : ((Engine) engine.element).getConfig()) || number == 19) {
            // Spinner position 0 means no handicap, and any other position p maps to p + 1 stones,
            // so the value can never be 1. Example: position 3 gives 4, which is then compared
            // with handicapStones.
            int selectedItemPosition = this.$handicapSpinner.getSelectedItemPosition() == 0 ? 0 : this.$handicapSpinner.getSelectedItemPosition() + 1;
            // Skipping confirmation launches the save job even if size or handicap would change.
            if (this.$skipConfirm) {
                Intrinsics.checkNotNullExpressionValue(host.activity, "mActivity");
                // Launched in the activity's coroutine scope with the default start, so the save
                // runs asynchronously after onClick returns.
                BuildersKt.launch(host.activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GameFragment.SettingsSaveJob(number, this.$commentEdit, this.$remarkEdit, this.$noteEdit, this.$levelSpinner, this.$timeSpinner, this.$colorSpinner, this.$weightSpinner, this.$ruleSpinner, this.$handicapSpinner, this.$dialog, this.$conditions, this.host, this.$groupButtons, this.$mainTimeEdit, this.$periodsEdit, this.$komiEdit, this.$ponderSwitch, this.$resignSwitch, this.$hintSwitch, this.$soundSwitch, this.$coordinateSwitch, null, this.engine, this.$skipConfirm, this.$warnFatal));
                return;
            }
            // If both size and handicap match the current game state, no confirmation is needed
            // and the same save job is launched directly.
            if (((GameController) host.state).gameState.boardSize == number && ((GameController) host.state).gameState.handicapStones == selectedItemPosition) {
                Intrinsics.checkNotNullExpressionValue(host.activity, "mActivity");
                BuildersKt.launch(host.activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GameFragment.SettingsSaveJob(number, this.$commentEdit, this.$remarkEdit, this.$noteEdit, this.$levelSpinner, this.$timeSpinner, this.$colorSpinner, this.$weightSpinner, this.$ruleSpinner, this.$handicapSpinner, this.$dialog, this.$conditions, this.host, this.$groupButtons, this.$mainTimeEdit, this.$periodsEdit, this.$komiEdit, this.$ponderSwitch, this.$resignSwitch, this.$hintSwitch, this.$soundSwitch, this.$coordinateSwitch, null, this.engine, this.$skipConfirm, this.$warnFatal));
                return;
            }
            Intrinsics.checkNotNullExpressionValue(host.activity, "mActivity");
            BaseActivity baseActivity = host.activity;
            // ApplySettingsAction captures the same inputs plus the computed size and runs only if
            // the user accepts the tip dialog; cancelling goes to NoOpCancelAction.
            GameFragment.ApplySettingsAction applySettingsAction = new GameFragment.ApplySettingsAction(this.host, this.$warnFatal, this.$ponderSwitch, this.$levelSpinner, this.$timeSpinner, this.$commentEdit, this.$remarkEdit, this.$colorSpinner, this.$groupButtons, this.$weightSpinner, this.engine, this.$conditions, this.$resignSwitch, this.$hintSwitch, this.$soundSwitch, this.$coordinateSwitch, this.$mainTimeEdit, this.$periodsEdit, this.$komiEdit, this.$ruleSpinner, this.$noteEdit, number, this.$handicapSpinner, this.$dialog);
            int defaultFlag = BaseActivity.DEFAULT_FLAG;
            baseActivity.showDialogWithResId(R.string.dialog_tip_apply_settings, NoOpCancelAction.INSTANCE, applySettingsAction);
            return;
        }
        // Reached only for a local-engine config on a board other than 19. Only a toast is shown,
        // and nothing is saved here.
        BaseActivity baseActivity2 = host.activity;
        Intrinsics.checkNotNullExpressionValue(baseActivity2, "mActivity");
        ToastUtil.showToast(baseActivity2, R.string.tip_19_board_limit);
    }
}
