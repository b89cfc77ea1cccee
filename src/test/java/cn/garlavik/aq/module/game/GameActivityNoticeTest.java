package cn.garlavik.aq.module.game;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import app.util3.Prefs;
import cn.garlavik.aq.R;
import cn.garlavik.aq.view.MyTextSwitcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Notices from the backend (J21): a notice newer than the one last closed shows on the home screen until it is closed. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityNoticeTest {
    private final Notice notice = new Notice();

    @After
    public void withdraw() {
        // the backend stand-in keeps its rows for the whole test run: the notice is retired for the other tests
        notice.setVersion(0);
        notice.update(null);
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
}
