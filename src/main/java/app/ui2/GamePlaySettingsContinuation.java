/*
 * Holds the suspended state of GameSettingsDialog.applyPlaySettings while it waits: the dialog,
 * its switches, spinners, edit boxes, plus-minus inputs, button group, a size spec and a shared
 * reference are kept in fields so the function can resume with the same widgets. result takes the
 * value delivered on resumption and label tracks which step comes next.
 */
package app.ui2;

import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import cn.garlavik.aq.view.GroupButtonView;
import cn.garlavik.aq.view.PlusMinusEditText;

import com.kyleduo.switchbutton.SwitchButton;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

import app.main.SizeSpec;

@DebugMetadata(c = "cn.garlavik.aq.module.game.segments.GameModeSegment", f = "GameModeSegment.kt", l = {0x33F}, m = "showGamePlaySettingsDialog$lambda$10$action$9")
public final class GamePlaySettingsContinuation extends ContinuationImpl {
    public boolean savedFlag;
    public Object result;
    public int label;
    public GameSettingsDialog segment;
    public SwitchButton firstSwitch;
    public Spinner firstSpinner;
    public Spinner secondSpinner;
    public EditText firstEdit;
    public EditText secondEdit;
    public Spinner thirdSpinner;
    public GroupButtonView groupButtons;
    public Spinner fourthSpinner;
    public Ref.ObjectRef objectRef;
    public SizeSpec sizeSpec;
    public SwitchButton secondSwitch;
    public SwitchButton thirdSwitch;
    public SwitchButton fourthSwitch;
    public SwitchButton fifthSwitch;
    public PlusMinusEditText firstPlusMinus;
    public PlusMinusEditText secondPlusMinus;
    public PlusMinusEditText thirdPlusMinus;
    public Spinner fifthSpinner;
    public EditText thirdEdit;
    public Spinner sixthSpinner;
    public AlertDialog dialog;
    public int savedInt;

    // Always throws; the continuation constructor is the one in use.
    public GamePlaySettingsContinuation() {
        super(null);
        throw null;
    }

    public GamePlaySettingsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // result is stored before re-entry so the resumed function can read the awaited value or
        // exception.
        this.result = result;
        // The sign bit of label flags this continuation as resuming; applyPlaySettings is then
        // re-entered with this object holding its saved widgets and values.
        this.label |= 0x80000000;
        return GameSettingsDialog.applyPlaySettings(0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, this, null, false, false);
    }
}
