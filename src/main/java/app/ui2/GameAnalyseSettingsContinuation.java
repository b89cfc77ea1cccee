/*
 * Holds the suspended state of GameSettingsDialog.applyAnalyseSettings: the fields keep the
 * dialog, its widgets and two saved values across a suspension so the function can pick up where
 * it stopped. label records the resume point and result receives the value the awaited call
 * produced.
 */
package app.ui2;

import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import cn.garlavik.aq.view.PlusMinusEditText;

import com.kyleduo.switchbutton.SwitchButton;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "cn.garlavik.aq.module.game.segments.GameModeSegment", f = "GameModeSegment.kt", l = {0x1B1}, m = "showGameAnalyseSettingsDialog$lambda$3$action")
public final class GameAnalyseSettingsContinuation extends ContinuationImpl {
    public GameSettingsDialog segment;
    public SwitchButton firstSwitch;
    public SwitchButton secondSwitch;
    public PlusMinusEditText plusMinusEdit;
    public Spinner firstSpinner;
    public EditText editText;
    public Spinner secondSpinner;
    public Ref.ObjectRef objectRef;
    public AlertDialog dialog;
    public int savedInt;
    public boolean savedFlag;
    public Object result;
    public int label;

    // Always throws; the continuation constructor is the one in use.
    public GameAnalyseSettingsContinuation() {
        super(null);
        throw null;
    }

    public GameAnalyseSettingsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this object as one being resumed, so
        // applyAnalyseSettings reuses it rather than starting a new frame.
        this.label |= 0x80000000;
        return GameSettingsDialog.applyAnalyseSettings(0, null, null, null, null, null, null, null, null, this, null, false, false);
    }
}
