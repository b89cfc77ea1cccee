/*
 * When the dialog button is pressed, saves the number input's value to preferences under
 * KEY_LIVE_REFRESH_INTERVAL_V2, then passes the switch's checked state to onNext as a Boolean.
 * Because the write comes first, onNext can already read the new interval.
 */
package app.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import app.util3.Prefs;
import cn.garlavik.aq.view.PlusMinusEditText;
import com.kyleduo.switchbutton.SwitchButton;

public final class LiveRefreshSaveListener implements DialogInterface.OnClickListener {
    public final Function1 onNext;
    public final PlusMinusEditText intervalInput;
    public final SwitchButton liveSwitch;

    public LiveRefreshSaveListener(PlusMinusEditText plusMinusEditText, Function1 function1, SwitchButton switchButton) {
        this.intervalInput = plusMinusEditText;
        this.onNext = function1;
        this.liveSwitch = switchButton;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i7) {
        Function1 function1 = this.onNext;
        Intrinsics.checkNotNullParameter(function1, "$onNext");
        // putInt takes the value first and the key second.
        Prefs.putInt(this.intervalInput.getNumber(), "KEY_LIVE_REFRESH_INTERVAL_V2");
        function1.invoke(Boolean.valueOf(this.liveSwitch.isChecked()));
    }
}
