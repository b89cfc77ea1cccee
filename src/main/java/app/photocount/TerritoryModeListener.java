/*
 * Forwards every checked-change of the territory mode radio group to the activity's
 * showScorePanel, with the id of the newly checked button, so the panel follows the selected mode.
 */
package app.photocount;

import android.widget.RadioGroup;

import cn.garlavik.aq.module.photocount.PhotoCountActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * RadioGroup 的 onCheckedChanged 回调类：把选中项的 id 交给 [showScorePanel]
 */
public final class TerritoryModeListener implements RadioGroup.OnCheckedChangeListener {
    
    public final PhotoCountActivity activity;
    
    public TerritoryModeListener(PhotoCountActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        PhotoCountActivity photoCountActivity = this.activity;
        Intrinsics.checkNotNullParameter(photoCountActivity, "this$0");
        // The group argument is not used; only the id decides what showScorePanel shows.
        photoCountActivity.showScorePanel(i);
    }
}
