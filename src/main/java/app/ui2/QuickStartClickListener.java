/*
 * Quick-start counterpart of the new-game confirm handler. It reads board size, handicap, komi,
 * level, comment and the ponder and resign switches, and takes the engine config from the captured
 * Engine only. The same gate applies: a local-engine config must use a 19-line board, or a toast
 * is shown instead. Accepted settings go to SettingsCoroutine at once when skipConfirm is set or
 * when size and handicap match the current game state. Otherwise a confirm dialog runs
 * LaunchSettingsDialogAction on approval.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.base.BaseActivity;
import app.base.NoOpCancelAction;
import app.util3.ToastUtil;
import app.imageutil.BoardCoords;
import cn.garlavik.aq.R;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.module.common.Engine;
import cn.garlavik.aq.view.PlusMinusEditText;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.kyleduo.switchbutton.SwitchButton;

public final class QuickStartClickListener implements View.OnClickListener {
    public final PlusMinusEditText $numberInput;
    /**
     * The shared Engine holder. Its config decides the local-engine check, and the holder itself
     * is passed on to SettingsCoroutine or the confirm action.
     */
    public final ObjectRef engine;
    public final GameFragment host;
    public final Spinner $handicapSpinner;
    /**
     * When true, the comparison with the current game's size and handicap is skipped and settings
     * are applied straight away.
     */
    public final boolean $skipConfirm;
    public final boolean $warnFatal;
    public final SwitchButton $ponderSwitch;
    public final SwitchButton $resignSwitch;
    public final PlusMinusEditText $komiEdit;
    public final Spinner $levelSpinner;
    public final EditText $commentEdit;
    public final androidx.appcompat.app.AlertDialog $dialog;

    public QuickStartClickListener(PlusMinusEditText numberInput, ObjectRef engine, GameFragment host, Spinner handicapSpinner, boolean skipConfirm, boolean warnFatal, SwitchButton ponderSwitch, SwitchButton resignSwitch, PlusMinusEditText komiEdit, Spinner levelSpinner, EditText commentEdit, androidx.appcompat.app.AlertDialog dialog) {
        this.$numberInput = numberInput;
        this.engine = engine;
        this.host = host;
        this.$handicapSpinner = handicapSpinner;
        this.$skipConfirm = skipConfirm;
        this.$warnFatal = warnFatal;
        this.$ponderSwitch = ponderSwitch;
        this.$resignSwitch = resignSwitch;
        this.$komiEdit = komiEdit;
        this.$levelSpinner = levelSpinner;
        this.$commentEdit = commentEdit;
        this.$dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ObjectRef engine = this.engine;
        Intrinsics.checkNotNullParameter(engine, "$engine");
        GameFragment host = this.host;
        Intrinsics.checkNotNullParameter(host, "this$0");
        int number = this.$numberInput.getNumber();
        // There is no weight-file choice here, unlike the full dialog. Example: a local engine
        // with number 9 is refused, while 19 passes.
        if (!BoardCoords.usesLocalEngine(((Engine) engine.element).getConfig()) || number == 19) {
            // Position 0 maps to 0 stones, and any other position p maps to p + 1. Example:
            // position 2 gives 3, which is compared with handicapStones.
            int selectedItemPosition = this.$handicapSpinner.getSelectedItemPosition() == 0 ? 0 : this.$handicapSpinner.getSelectedItemPosition() + 1;
            if (this.$skipConfirm) {
                Intrinsics.checkNotNullExpressionValue(host.activity, "mActivity");
                // Launched in the activity's coroutine scope, so applying the settings continues
                // asynchronously after the click returns.
                BuildersKt.launch(host.activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GameFragment.SettingsCoroutine(number, this.$commentEdit, this.$levelSpinner, this.$handicapSpinner, this.$dialog, this.host, this.$komiEdit, this.$ponderSwitch, this.$resignSwitch, null, this.engine, this.$skipConfirm, this.$warnFatal));
                return;
            }
            // If size and handicap are unchanged from the current game state, no confirmation is
            // needed and the same coroutine is launched.
            if (((GameController) host.state).gameState.boardSize == number && ((GameController) host.state).gameState.handicapStones == selectedItemPosition) {
                Intrinsics.checkNotNullExpressionValue(host.activity, "mActivity");
                BuildersKt.launch(host.activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GameFragment.SettingsCoroutine(number, this.$commentEdit, this.$levelSpinner, this.$handicapSpinner, this.$dialog, this.host, this.$komiEdit, this.$ponderSwitch, this.$resignSwitch, null, this.engine, this.$skipConfirm, this.$warnFatal));
                return;
            }
            Intrinsics.checkNotNullExpressionValue(host.activity, "mActivity");
            BaseActivity baseActivity = host.activity;
            // The action captures the same inputs and the computed size, and runs only if the user
            // accepts the apply-settings tip; cancelling goes to NoOpCancelAction.
            GameFragment.LaunchSettingsDialogAction launchSettingsDialogAction = new GameFragment.LaunchSettingsDialogAction(this.host, this.$warnFatal, this.$ponderSwitch, this.$resignSwitch, this.$komiEdit, this.$levelSpinner, this.$commentEdit, number, this.$handicapSpinner, this.engine, this.$dialog);
            int defaultFlag = BaseActivity.DEFAULT_FLAG;
            baseActivity.showDialogWithResId(R.string.dialog_tip_apply_settings, NoOpCancelAction.INSTANCE, launchSettingsDialogAction);
            return;
        }
        // Reached only for a local-engine config on a board other than 19. Only a toast is shown,
        // and no settings are applied.
        BaseActivity baseActivity2 = host.activity;
        Intrinsics.checkNotNullExpressionValue(baseActivity2, "mActivity");
        ToastUtil.showToast(baseActivity2, R.string.tip_19_board_limit);
    }
}
