/*
 * Shows a swipeable, tabbed screen whose page count depends on the KEY_SUPPORT_ENGINE intent
 * extra. onCreate reads that extra into supportEngine before it builds SectionsPagerAdapter,
 * because the adapter's getCount reads the field. The ViewPager and TabLayout are then linked in
 * both directions, and the tab strip is hidden when there is only one page.
 */
package cn.garlavik.aq.module.weight;

import app.base.BaseActivity;

import app.util3.Prefs;

import app.weights.ui.FinishActivityImageListener;
import app.weights.ui.FinishActivityTextListener;
import app.weights.ui.WeightPickerAction;
import app.weights.ui.OfficialLeelaFragment;
import app.weights.ui.LocalWeightListFragment;
import app.weights.ui.RecommendKataFragment;
import app.weights.ui.RecommendLeelaFragment;
import app.weights.ui.RecommendWeightsFragment;
import app.weights.ui.SaiWeightsFragment;
import app.weights.ui.WeightListFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.garlavik.aq.R;

import com.google.android.material.tabs.TabLayout;

import extensions.ViewBinder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class EngineWeightsActivity extends BaseActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public SectionsPagerAdapter sectionsPagerAdapter;
    /**
     * Holds the KEY_SUPPORT_ENGINE extra, or 0 when there is no intent or no extra. It is the only
     * input to the page count.
     */
    public int supportEngine;

    public final class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            // Values 0 and 2 give two pages and any other value gives one, so the default of 0
            // yields two pages.
            return supportEngine == 0
                    || supportEngine == 2 ? 2 : 1;
        }

        // KEY_SUPPORT_ENGINE is the engine type of the engine editor: 1 (LeelaZ, new) has one page,
        // the recommended TFLeela networks from the backend; 3 (TFKata) one page, the recommended
        // TFKata networks from the backend; 4 (Sai) one page, the Sai site's networks. 0 (LeelaZ) and
        // 2 (KataGo) have two: the engine's official site's networks, then the recommended networks
        // from the backend.
        @Override
        public Fragment getItem(int position) {
            if (supportEngine == 1) {
                return new WeightListFragment();
            }
            if (supportEngine == 3) {
                return new RecommendWeightsFragment();
            }
            if (supportEngine == 4) {
                return new SaiWeightsFragment();
            }
            if (supportEngine == 0) {
                return position == 0 ? new OfficialLeelaFragment() : new RecommendLeelaFragment();
            }
            if (position == 0) {
                return new LocalWeightListFragment();
            }
            return new RecommendKataFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engine_weight);

        Intent intent = getIntent();
        supportEngine = intent != null ? intent.getIntExtra("KEY_SUPPORT_ENGINE", 0) : 0;

        ViewBinder.onClick((ImageView) findViewById(R.id.iv_back), new FinishActivityImageListener(this));
        ViewBinder.onClick((TextView) findViewById(R.id.tv_title), new FinishActivityTextListener(this));
        ViewBinder.onClick((TextView) findViewById(R.id.tv_help), new WeightPickerAction(this));

        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.vp_content);
        // With two pages the limit is 1, which keeps the other page alive. With one page the limit
        // is 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(sectionsPagerAdapter.getCount() - 1);
        viewPager.setAdapter(sectionsPagerAdapter);
        tabLayout = findViewById(R.id.tl_tabs);
        // A tab strip for a single page would offer no choice, so it is shown only when the
        // adapter has two pages.
        if (sectionsPagerAdapter.getCount() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        // Swipes move the selected tab, and the next line makes tab taps move the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        setFullScreen(Prefs.sharedPreferences.getBoolean("KEY_HIDE_STATUS_BAR", false));
    }
}
