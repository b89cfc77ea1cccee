/*
 * Three-argument callback that stops the owner's duel and then unchecks its switchButton. The
 * connection, position and label it receives are only cast and null-checked.
 */
package app.board;

import android.widget.CompoundButton;

import gtp.AnalyserConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetStateSwitchLambda extends Lambda implements Function3 {

    public final CynoNexStartSegment owner;

    public ResetStateSwitchLambda(CynoNexStartSegment owner) {
        super(3);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        AnalyserConnection client = (AnalyserConnection)p0;
        // p1 must be a Number and p0 and p2 must be non-null, or a cast or check throws before
        // stopDuel runs.
        int position = ((Number)p1).intValue();
        String label = (String)p2;
        Intrinsics.checkNotNullParameter(client, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(label, "<anonymous parameter 2>");
        CynoNexStartSegment segment = this.owner;
        // stopDuel runs first, so the duel is stopped even when a null switchButton below throws.
        segment.stopDuel();
        CompoundButton switchButton = segment.switchButton;
        if (switchButton != null) {
            if (switchButton.isChecked()) {
                switchButton = segment.switchButton;
                if (switchButton != null) {
                    switchButton.setChecked(false);
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("stateSwitch");
        }

        return Unit.INSTANCE;
    }
}
