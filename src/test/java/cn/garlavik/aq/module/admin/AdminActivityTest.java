/*
 * Both tests reach the Admin screen the way a user does: home screen, settings, About, then five
 * taps on the name. Whether the screen stays open depends on an ABConfig row with key ADMIN. The
 * first test saves no such row, so the screen closes itself. The second saves the ADMIN row plus a
 * Registration and a RegistrationState for one code, then queries an unknown code and the padded
 * known code, and finally submits.
 */
package cn.garlavik.aq.module.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.about.AboutActivity;
import cn.garlavik.aq.module.common.ABConfig;
import cn.garlavik.aq.module.game.GameActivity;
import cn.garlavik.aq.module.game.HomeScreen;
import cn.garlavik.aq.module.game.segments.Registration;
import cn.garlavik.aq.module.game.segments.RegistrationState;
import cn.garlavik.aq.module.settings.SettingsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J12: the Admin screen, behind five taps on the About screen's name and the remote config's ADMIN flag. */
@RunWith(RobolectricTestRunner.class)
public class AdminActivityTest {
    private final ABConfig admin = new ABConfig();

    @After
    public void retire() {
        // the backend stand-in keeps its rows for the whole test run
        if (admin.getObjectId() != null) {
            admin.setKey("RETIRED");
            admin.update(null);
        }
    }

    /** Home screen, main menu, settings, About, five taps on the name: the Admin screen as it starts. */
    private static AdminActivity openAdmin() {
        GameActivity home = HomeScreen.open();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                HomeScreen.menu(home, R.string.main_menu_settings)).setup().get();
        settings.getViewPager().setCurrentItem(2);
        settings.findViewById(R.id.id_fragment_settings_general_about_card).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The About screen counts clicks on its name; five of them start the Admin screen.
        for (int i = 0; i < 5; i++) {
            about.findViewById(R.id.tv_about_name).performClick();
        }
        // Runs the main-looper tasks due within the next second, so the Admin intent is started
        // before it is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent started = shadowOf(about).getNextStartedActivity();
        assertEquals(AdminActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AdminActivity.class, started).setup().get();
    }

    @Test
    public void withoutTheRemoteFlagTheAdminScreenClosesItself() {
        // No ADMIN row is saved in this test, so the screen finishes itself as it starts.
        assertTrue(openAdmin().isFinishing());
    }

    @Test
    public void withTheRemoteFlagItQueriesACodesRegistrationAndSubmitIsRefused() {
        admin.setKey("ADMIN");
        admin.setValue("true");
        admin.save(null);
        Registration registration = new Registration();
        registration.setActivationCode("AQ-ADMIN-3");
        registration.setPhoneNumber("13900000000");
        registration.save(null);
        RegistrationState state = new RegistrationState();
        state.setActivationCode("AQ-ADMIN-3");
        // A banned state takes the place of the expiry time in the query result.
        state.setState(RegistrationState.STATE_BANNED);
        state.save(null);

        AdminActivity activity = openAdmin();
        assertFalse(activity.isFinishing());
        TextView result = activity.findViewById(R.id.tv_admin_result);

        ((EditText) activity.findViewById(R.id.et_admin_input)).setText("AQ-UNKNOWN");
        activity.findViewById(R.id.btn_admin_query).performClick();
        HomeScreen.idle();
        // A code with no Registration gives the failure text in place of any fields.
        assertEquals("查询失败！", result.getText().toString());

        ((EditText) activity.findViewById(R.id.et_admin_input)).setText(" AQ-ADMIN-3 ");
        activity.findViewById(R.id.btn_admin_query).performClick();
        HomeScreen.idle();
        String shown = result.getText().toString();
        // The fields come one per line; the model and WeChat lines show placeholders because the
        // Registration sets only the code and the phone.
        assertTrue(shown, shown.startsWith("激活码:AQ-ADMIN-3\n机型:未激活\n手机号:13900000000\n微信ID:未绑定\n"));
        assertTrue(shown, shown.contains("\n到期时间:账号已被封禁\n"));

        // the activation server can't be reached: the reset of the code is refused
        activity.findViewById(R.id.btn_admin_submit).performClick();
        HomeScreen.idle();
        assertEquals("提交失败！", result.getText().toString());
    }
}
