/*
 * Shows or hides three related panels together as a compound button is toggled. Each panel is
 * visible only when the button is now checked and the gate layout is selected at that moment. In
 * every other case all three are set to GONE.
 */
package app.ui2;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

public final class PanelVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    public final RelativeLayout firstPanel;
    public final LinearLayout gateLayout;
    public final RelativeLayout secondPanel;
    public final RelativeLayout thirdPanel;

    /**
     * The four views are fixed at construction. gateLayout is never null-checked, so a null gate
     * throws on the first toggle.
     */
    public PanelVisibilityListener(RelativeLayout layoutHoverFrame, LinearLayout gateLayout, RelativeLayout layoutChartOfWinrate, RelativeLayout layoutChartOfWinrateCenter) {
        this.firstPanel = layoutHoverFrame;
        this.gateLayout = gateLayout;
        this.secondPanel = layoutChartOfWinrate;
        this.thirdPanel = layoutChartOfWinrateCenter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        RelativeLayout relativeLayout = this.firstPanel;
        // Throws if the panel is null instead of silently skipping it.
        Intrinsics.checkNotNull(relativeLayout);
        // The gate's selected state is read on every toggle, not cached. For example, checked with
        // an unselected gate hides all three panels.
        boolean isSelected = z && this.gateLayout.isSelected();
        if (isSelected) {
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE, rather than INVISIBLE, also frees the panel's layout space.
            relativeLayout.setVisibility(View.GONE);
        }
        RelativeLayout relativeLayout2 = this.secondPanel;
        Intrinsics.checkNotNull(relativeLayout2);
        if (z &&  this.gateLayout.isSelected()) {
            relativeLayout2.setVisibility(View.VISIBLE);
        } else {
            relativeLayout2.setVisibility(View.GONE);
        }
        RelativeLayout relativeLayout3 = this.thirdPanel;
        Intrinsics.checkNotNull(relativeLayout3);
        if (z &&  this.gateLayout.isSelected()) {
            relativeLayout3.setVisibility(View.VISIBLE);
        } else {
            relativeLayout3.setVisibility(View.GONE);
        }
    }
}
