package cn.garlavik.aq.module.game;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.livesgf.LiveSgfActivity;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import cn.garlavik.aq.module.settings.SettingsActivity;
import cn.garlavik.aq.module.web.WebViewActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home screen's main menu opens the settings (J12), live broadcasts and the site (J19) and the cloud game search (J18). */
@RunWith(RobolectricTestRunner.class)
public class GameActivityMenuTest {

    private static Intent pick(GameActivity home, int position) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_option).performClick();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        menu.performItemClick(menu.getChildAt(position), position, position);
        HomeScreen.idle();
        return Shadows.shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void menuItemsOpenTheirScreens() throws Exception {
        GameActivity home = HomeScreen.open();
        assertEquals(SettingsActivity.class.getName(), pick(home, 0).getComponent().getClassName());
        assertEquals(LiveSgfActivity.class.getName(), pick(home, 1).getComponent().getClassName());
        assertEquals(RenbeMexActivity.class.getName(), pick(home, 2).getComponent().getClassName());
        assertEquals(WebViewActivity.class.getName(), pick(home, 3).getComponent().getClassName());
    }
}
