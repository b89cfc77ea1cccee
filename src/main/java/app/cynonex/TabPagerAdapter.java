package app.cynonex;

import android.content.Context;
import android.graphics.Color;

import app.indicator.PagerIndicator;
import app.navigator.NavigatorAdapter;
import app.titleview.PagerTitleView;

import cn.garlavik.aq.module.cynonex.CynoNexActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabPagerAdapter extends NavigatorAdapter {
    public final CynoNexActivity activity;

    public TabPagerAdapter(CynoNexActivity cynoNexActivity) {
        this.activity = cynoNexActivity;
    }

    @Override // app.navigator.NavigatorAdapter
    public final int getCount() {
        int[] iArr;
        iArr = CynoNexActivity.tabTitleResIds;
        return 4;
    }

    @Override // app.navigator.NavigatorAdapter
    public final PagerIndicator createIndicator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PagerIndicator symbolIndicator = new PagerIndicator(context);
        symbolIndicator.setColors(Color.parseColor("#ff4a42"), Color.parseColor("#fcde64"), Color.parseColor("#73e8f4"), Color.parseColor("#76b0ff"), Color.parseColor("#c683fe"));
        return symbolIndicator;
    }

    @Override // app.navigator.NavigatorAdapter
    public final PagerTitleView getTitleView(Context context, int i9) {
        Intrinsics.checkNotNullParameter(context, "context");
        PagerTitleView symbolTitle = new PagerTitleView(context);
        int[] iArr = CynoNexActivity.tabTitleResIds;
        symbolTitle.setText(this.activity.getString(iArr[i9]));
        symbolTitle.setTextSize(1, 14.0f);
        symbolTitle.setNormalColor(-7829368);
        symbolTitle.setSelectedColor(-16777216);
        symbolTitle.setOnClickListener(new TabSwitchListener(this.activity, i9));
        return symbolTitle;
    }
}
