/*
 * A click handler for one tab title that moves the activity's ViewPager to that tab's fixed
 * position.
 */
package game.startup;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.garlavik.aq.module.game.GameActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {
    public final GameActivity activity;
    /**
     * The page index to show, taken from the title index when the adapter builds the view.
     */
    public final int position;

    public TabClickListener(GameActivity gameActivity, int position) {
        this.activity = gameActivity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        GameActivity gameActivity = this.activity;
        Intrinsics.checkNotNullParameter(gameActivity, "this$0");
        ViewPager viewPager = gameActivity.viewPager;
        // viewPager is late-initialized, so a click before it is set throws
        // UninitializedPropertyAccessException rather than a null pointer error.
        if (viewPager != null) {
            viewPager.setCurrentItem(this.position);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
    }
}
