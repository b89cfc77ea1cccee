/*
 * Radio-group listener shared by two screens, which picks its behaviour from the mode given at
 * construction. Mode 0 treats the target as a WinrateLeadPanel and switches which colour's series
 * are shown on both its winrate and lead charts. Any other mode treats the target as a
 * BranchFilterFragment and forwards the checked id to filterByColor. The target has to be the type
 * that matches the mode, or the cast throws ClassCastException.
 */
package app.ui2;

import android.widget.RadioGroup;

import cn.garlavik.aq.view.LeadChart;
import cn.garlavik.aq.view.WinrateChart;

import app.analysis.ui.BranchFilterFragment;
import app.base.ActivityModule;

import kotlin.jvm.internal.Intrinsics;

public final class ChartModeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 selects the chart-series handling, and every other value selects the branch filter.
     */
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
                WinrateLeadPanel trendSegment = (WinrateLeadPanel) activityModule;
                Intrinsics.checkNotNullParameter(trendSegment, "this$0");
                // This id shows only the black series on both charts, the id tested below shows
                // only the white ones, and any other id shows both.
                if (i == 2131296397) {
                    WinrateChart winrateChart = trendSegment.chartOfWinrate;
                    if (winrateChart != null) {
                        winrateChart.blackDataSet.setVisible(true);
                        winrateChart.whiteDataSet.setVisible(false);
                        // invalidate is called so that the changed visibility is actually redrawn.
                        winrateChart.invalidate();
                        LeadChart leadChart = trendSegment.chartOfLead;
                        if (leadChart != null) {
                            leadChart.blackLeadDataSet.setVisible(true);
                            leadChart.whiteLeadDataSet.setVisible(false);
                            leadChart.invalidate();
                            return;
                        }
                        // A lateinit chart left unset ends in
                        // UninitializedPropertyAccessException; by then the winrate chart has
                        // already been changed and redrawn, because the lead chart is checked
                        // second.
                        Intrinsics.throwUninitializedPropertyAccessException("chartOfLead");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("chartOfWinrate");
                    throw null;
                } else if (i != 2131297340) {
                    WinrateChart winrateChart2 = trendSegment.chartOfWinrate;
                    if (winrateChart2 != null) {
                        winrateChart2.blackDataSet.setVisible(true);
                        winrateChart2.whiteDataSet.setVisible(true);
                        winrateChart2.invalidate();
                        LeadChart leadChart2 = trendSegment.chartOfLead;
                        if (leadChart2 != null) {
                            leadChart2.blackLeadDataSet.setVisible(true);
                            leadChart2.whiteLeadDataSet.setVisible(true);
                            leadChart2.invalidate();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("chartOfLead");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("chartOfWinrate");
                    throw null;
                } else {
                    WinrateChart winrateChart3 = trendSegment.chartOfWinrate;
                    if (winrateChart3 != null) {
                        winrateChart3.blackDataSet.setVisible(false);
                        winrateChart3.whiteDataSet.setVisible(true);
                        winrateChart3.invalidate();
                        LeadChart leadChart3 = trendSegment.chartOfLead;
                        if (leadChart3 != null) {
                            leadChart3.blackLeadDataSet.setVisible(false);
                            leadChart3.whiteLeadDataSet.setVisible(true);
                            leadChart3.invalidate();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("chartOfLead");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("chartOfWinrate");
                    throw null;
                }
            // Every mode other than 0 lands here and passes the raw checked view id on without
            // interpreting it.
            default:
                BranchFilterFragment branchFilterFragment = (BranchFilterFragment) activityModule;
                Intrinsics.checkNotNullParameter(branchFilterFragment, "this$0");
                branchFilterFragment.filterByColor(i);
                return;
        }
    }
}
