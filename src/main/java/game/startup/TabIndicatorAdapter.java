/*
 * Supplies a three-tab navigator for the game activity. Each title is a colour-transition text
 * view labelled from GameActivity.rationaleStringIds and wired to a TabClickListener for its
 * index, and one line indicator marks the selected tab.
 */
package game.startup;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import cn.garlavik.aq.module.game.GameActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabIndicatorAdapter extends CommonNavigatorAdapter {
    public final GameActivity activity;

    public TabIndicatorAdapter(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public final int getCount() {
        int[] titleIds = GameActivity.rationaleStringIds;
        // Fixed at 3, so rationaleStringIds must hold at least three entries or getTitleView fails
        // with an index error.
        return 3;
    }

    @Override
    public final LinePagerIndicator getIndicator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The line indicator is given five parsed colours.
        indicator.setColors(Color.parseColor("#ff4a42"), Color.parseColor("#fcde64"), Color.parseColor("#73e8f4"), Color.parseColor("#76b0ff"), Color.parseColor("#c683fe"));
        return indicator;
    }

    @Override
    public final ColorTransitionPagerTitleView getTitleView(Context context, int index) {
        Intrinsics.checkNotNullParameter(context, "context");
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        // index runs from 0 to getCount() - 1 as the navigator asks for each title.
        int titleId = GameActivity.rationaleStringIds[index];
        GameActivity gameActivity = this.activity;
        titleView.setText(gameActivity.getString(titleId));
        // Unit 1 is density-independent pixels, so the size is 14dp.
        titleView.setTextSize(1, 14.0f);
        // Gray when the tab is not selected and opaque black when it is; the view blends between
        // the two as the pager scrolls.
        titleView.setNormalColor(-7829368);
        titleView.setSelectedColor(-16777216);
        titleView.setOnClickListener(new TabClickListener(gameActivity, index));
        return titleView;
    }
}
