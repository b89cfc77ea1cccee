/*
 * Opens settings, turns its pager to page index 2, clicks the About card and checks that the
 * started intent targets AboutActivity. The About screen is then built from that same intent and
 * checked for its title, its name line and its back button.
 */
package cn.garlavik.aq.module.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.util3.AppInfo;
import cn.garlavik.aq.R;
import cn.garlavik.aq.module.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The About screen, reached from the settings screen's general page: the app's name and version, and back. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void settingsOpensAboutWithTheVersionAndBackClosesIt() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.getViewPager().setCurrentItem(2);
        settings.findViewById(R.id.id_fragment_settings_general_about_card).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
        assertEquals(about.getString(R.string.about), ((TextView) about.findViewById(R.id.tv_title_bar_text)).getText().toString());
        // The name line is the app label, a space and the fixed version "4.1.0", so this check
        // changes whenever the version does.
        assertEquals(AppInfo.getAppLabel() + " 4.1.0", ((TextView) about.findViewById(R.id.tv_about_name)).getText().toString());
        about.findViewById(R.id.btn_title_back).performClick();
        // isFinishing shows that the back button called finish on the screen.
        assertTrue(about.isFinishing());
    }
}
