package app.ui2;

import android.widget.RadioGroup;

import cn.garlavik.aq.view.LeadChart;
import cn.garlavik.aq.view.WinrateChart;

import app.analysis.ui.BranchFilterFragment;
import app.base.ActivityModule;

import kotlin.jvm.internal.Intrinsics;

public final class ChartModeListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final ActivityModule target;

    public ChartModeListener(ActivityModule activityModule, int i) {
        this.mode = i;
        this.target = activityModule;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2 = this.mode;
        ActivityModule activityModule = this.target;
        switch (i2) {
            case 0:
                TrendSegment trendSegment = (TrendSegment) activityModule;
                Intrinsics.checkNotNullParameter(trendSegment, "this$0");
                if (i == 2131296397) {
                    WinrateChart winrateChart = trendSegment.winrateChart;
                    if (winrateChart != null) {
                        winrateChart.blackDataSet.visible = true;
                        winrateChart.whiteDataSet.visible = false;
                        winrateChart.invalidate();
                        LeadChart leadChart = trendSegment.leadChart;
                        if (leadChart != null) {
                            leadChart.blackDataSet.visible = true;
                            leadChart.whiteDataSet.visible = false;
                            leadChart.invalidate();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("chartOfLead");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("chartOfWinrate");
                    throw null;
                } else if (i != 2131297340) {
                    WinrateChart winrateChart2 = trendSegment.winrateChart;
                    if (winrateChart2 != null) {
                        winrateChart2.blackDataSet.visible = true;
                        winrateChart2.whiteDataSet.visible = true;
                        winrateChart2.invalidate();
                        LeadChart leadChart2 = trendSegment.leadChart;
                        if (leadChart2 != null) {
                            leadChart2.blackDataSet.visible = true;
                            leadChart2.whiteDataSet.visible = true;
                            leadChart2.invalidate();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("chartOfLead");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("chartOfWinrate");
                    throw null;
                } else {
                    WinrateChart winrateChart3 = trendSegment.winrateChart;
                    if (winrateChart3 != null) {
                        winrateChart3.blackDataSet.visible = false;
                        winrateChart3.whiteDataSet.visible = true;
                        winrateChart3.invalidate();
                        LeadChart leadChart3 = trendSegment.leadChart;
                        if (leadChart3 != null) {
                            leadChart3.blackDataSet.visible = false;
                            leadChart3.whiteDataSet.visible = true;
                            leadChart3.invalidate();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("chartOfLead");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("chartOfWinrate");
                    throw null;
                }
            default:
                BranchFilterFragment branchFilterFragment = (BranchFilterFragment) activityModule;
                Intrinsics.checkNotNullParameter(branchFilterFragment, "this$0");
                branchFilterFragment.filterByColor(i);
                return;
        }
    }
}
