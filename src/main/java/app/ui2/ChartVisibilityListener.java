package app.ui2;

import android.view.View;
import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ChartVisibilityListener implements RadioGroup.OnCheckedChangeListener {
    public final TrendSegment owner;

    public ChartVisibilityListener(TrendSegment trendSegment) {
        this.owner = trendSegment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        TrendSegment trendSegment = this.owner;
        Intrinsics.checkNotNullParameter(trendSegment, "this$0");
        View view = trendSegment.winrateChart;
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
            View view2 = trendSegment.leadChart;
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
