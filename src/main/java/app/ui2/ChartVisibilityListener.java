/*
 * Radio-group listener that shows one of the owner's two charts, or neither, depending on the
 * checked id. The winrate chart is VISIBLE only for one id and the lead chart only for another,
 * and every other id sets both to GONE. Both charts are lateinit, so an unset one throws. If the
 * lead chart is the unset one, the winrate chart's visibility has already been changed.
 */
package app.ui2;

import android.view.View;
import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ChartVisibilityListener implements RadioGroup.OnCheckedChangeListener {
    public final WinrateLeadPanel owner;

    public ChartVisibilityListener(WinrateLeadPanel trendSegment) {
        this.owner = trendSegment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        WinrateLeadPanel trendSegment = this.owner;
        Intrinsics.checkNotNullParameter(trendSegment, "this$0");
        View view = trendSegment.chartOfWinrate;
        if (view != null) {
            boolean z = false;
            if (i == 2131297365) {
                z = true;
            }
            if (z) {
                view.setVisibility(0);
            } else {
                view.setVisibility(8);
            }
            View view2 = trendSegment.chartOfLead;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chartOfLead");
                throw null;
            } else if (i == 2131296760) {
                view2.setVisibility(0);
            } else {
                view2.setVisibility(8);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("chartOfWinrate");
            throw null;
        }
    }
}
