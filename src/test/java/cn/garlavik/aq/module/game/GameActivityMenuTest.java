package cn.garlavik.aq.module.game;

import static org.junit.Assert.assertEquals;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.livesgf.LiveSgfActivity;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import cn.garlavik.aq.module.settings.SettingsActivity;
import cn.garlavik.aq.module.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home screen's main menu opens the settings (J12), live broadcasts and the site (J19) the cloud game search (J18) and the update check (J21). */
@RunWith(RobolectricTestRunner.class)
public class GameActivityMenuTest {

    @Test
    public void menuItemsOpenTheirScreens() throws Exception {
        GameActivity home = HomeScreen.open();
        assertEquals(SettingsActivity.class.getName(), HomeScreen.menu(home, R.string.main_menu_settings).getComponent().getClassName());
        assertEquals(LiveSgfActivity.class.getName(), HomeScreen.menu(home, R.string.main_menu_live).getComponent().getClassName());
        assertEquals(RenbeMexActivity.class.getName(), HomeScreen.menu(home, R.string.main_menu_cloud_sgf).getComponent().getClassName());
        assertEquals(WebViewActivity.class.getName(), HomeScreen.menu(home, R.string.main_menu_official_website).getComponent().getClassName());
        // the update check asks the backend, which has no newer version
        HomeScreen.menu(home, R.string.main_menu_check_update);
        assertEquals(home.getString(R.string.toast_no_update), ShadowToast.getTextOfLatestToast());
    }
}
