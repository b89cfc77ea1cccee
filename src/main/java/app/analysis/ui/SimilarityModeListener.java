/*
 * Switches both similarity charts between whole-game and miniature modes when the mode radio
 * button changes, then asks SimilarFragment to refresh its title. For rb_game both charts get o()
 * and the stage chart's x0 is cleared. For rb_miniature both charts get x0 set, the overall
 * chart's right axis gets a new entry at 65 and it is refreshed with p().
 */
package app.analysis.ui;

import android.graphics.Color;
import android.util.Log;
import android.widget.RadioGroup;

import com.github.mikephil.charting.components.LimitLine;

import cn.garlavik.aq.R;
import cn.garlavik.aq.view.SimilarOverallChart;
import cn.garlavik.aq.view.SimilarStageChart;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SimilarityModeListener implements RadioGroup.OnCheckedChangeListener {

    public final SimilarFragment owner;

    public SimilarityModeListener(SimilarFragment similarFragment) {
        this.owner = similarFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SimilarFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        if (checkedId == R.id.rb_game) {
            SimilarOverallChart similarOverallChart = owner.chartOfSimilarOverall;
            if (similarOverallChart == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chartOfSimilarOverall");
                throw null;
            }
            similarOverallChart.o();
            SimilarStageChart similarStageChart = owner.chartOfSimilarStage;
            if (similarStageChart == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chartOfSimilarStage");
                throw null;
            }
            similarStageChart.x0 = false;
            similarStageChart.o();
        } else if (checkedId == R.id.rb_miniature) {
            SimilarOverallChart similarOverallChart2 = owner.chartOfSimilarOverall;
            if (similarOverallChart2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chartOfSimilarOverall");
                throw null;
            }
            // The right-axis list is cleared before the new entry is added, so repeated switches
            // to miniature keep a single entry rather than stacking one per switch.
            similarOverallChart2.getAxisRight().v.clear();
            LimitLine limitLine = new LimitLine(65.0f);
            limitLine.setLineColor(Color.YELLOW);
            limitLine.setLineWidth(1.0f);
            ArrayList arrayList = similarOverallChart2.getAxisRight().v;
            arrayList.add(limitLine);
            // Right after the clear and a single add the list holds one entry, so this path alone
            // never triggers the warning.
            if (arrayList.size() > 6) {
                Log.e("MPAndroiChart", "Warning! You have more than 6 LimitLines on your axis, do you really want that?");
            }
            similarOverallChart2.x0 = true;
            similarOverallChart2.p();
            SimilarStageChart similarStageChart2 = owner.chartOfSimilarStage;
            if (similarStageChart2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chartOfSimilarStage");
                throw null;
            }
            similarStageChart2.x0 = true;
            similarStageChart2.o();
        }
        owner.updateSimilarTitle();
    }
}
