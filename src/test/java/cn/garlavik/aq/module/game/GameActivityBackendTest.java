package cn.garlavik.aq.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import app.util2.CacheStore;
import app.util3.Prefs;
import cn.garlavik.aq.R;
import cn.garlavik.aq.module.common.ABConfig;
import cn.garlavik.aq.view.MyTextSwitcher;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** What the home screen reads from the backend as it starts (J21): notices and the device's remote config. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityBackendTest {
    private final Notice notice = new Notice();
    private final ABConfig config = new ABConfig();

    @After
    public void withdraw() {
        // the backend stand-in keeps its rows for the whole test run: they are retired for the other tests
        if (notice.getObjectId() != null) {
            notice.setVersion(0);
            notice.update(null);
        }
        if (config.getObjectId() != null) {
            config.setKey("RETIRED");
            config.update(null);
        }
    }

    private static View noticeBar(GameActivity home) {
        for (int i = 0; i < 50 && home.findViewById(R.id.layout_notice).getVisibility() != View.VISIBLE; i++) {
            HomeScreen.idle();
        }
        return home.findViewById(R.id.layout_notice);
    }

    @Test
    public void newerNoticeShowsUntilClosed() {
        notice.setVersion(5);
        notice.setContent("周六晚八点直播名局讲解");
        notice.setContentEn("Live game commentary on Saturday");
        notice.save(null);

        GameActivity home = HomeScreen.open();
        assertEquals(View.VISIBLE, noticeBar(home).getVisibility());
        MyTextSwitcher switcher = home.findViewById(R.id.ts_notice);
        // the device speaks English here, so the English text is shown
        assertEquals("Live game commentary on Saturday", ((TextView) switcher.getCurrentView()).getText().toString());

        // closing it keeps its version: a notice no newer than that is not shown again
        home.findViewById(R.id.iv_notice_close).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.layout_notice).getVisibility());
        assertEquals(5, Prefs.getInt("KEY_CLOSE_NOTICE_VERSION", 1));
        HomeScreen.controller.pause().stop().destroy();
        assertEquals(View.GONE, noticeBar(HomeScreen.open()).getVisibility());
    }

    @Test
    public void remoteConfigAskingForAnUpdateShowsTheDeviceConfigDialog() {
        config.setKey("NEED_UPDATE");
        config.setValue("true");
        config.save(null);

        GameActivity home = HomeScreen.open();
        HomeScreen.idle();
        AlertDialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && shown.isShowing()) {
                dialog = (AlertDialog) shown;
            }
        }
        assertEquals(home.getString(R.string.menu_config_device), ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // the config is kept for the next start
        boolean kept = false;
        for (Object cached : (List<?>) CacheStore.readFromCache("KEY_CONFIGS_V2")) {
            kept |= "NEED_UPDATE".equals(((ABConfig) cached).getKey());
        }
        assertTrue(kept);
    }
}
