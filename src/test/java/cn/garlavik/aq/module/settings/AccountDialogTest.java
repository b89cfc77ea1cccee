/*
 * Checks the account dialog that the settings screen opens for a stored activation code. Each test
 * writes the code to a file in the app's files directory and clears the cached code. It then opens
 * settings through the home menu, clicks the account button and reads the dialog's labels. Rows
 * saved beforehand feed the status and phone labels and the later updates. The after-hook resets
 * the static cache.
 */
package cn.garlavik.aq.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.main.RegistrationCache;
import cn.garlavik.aq.R;
import cn.garlavik.aq.module.game.GameActivity;
import cn.garlavik.aq.module.game.HomeScreen;
import cn.garlavik.aq.module.game.segments.GoProKey;
import cn.garlavik.aq.module.game.segments.Registration;
import cn.garlavik.aq.module.game.segments.RegistrationState;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J20: the account dialog of a stored activation code, opened from the settings screen's title bar. */
@RunWith(RobolectricTestRunner.class)
public class AccountDialogTest {
    @After
    public void forgetTheCode() {
        // the cache outlives the test's files, and the other tests run with no code stored
        RegistrationCache.cdKey = null;
        // The phone number is cached beside the code and reset with it.
        RegistrationCache.phoneNumber = null;
    }

    /**
     * The file that holds the stored code. Its absence after log out is asserted below.
     */
    private static File codeFile(Context context) {
        return new File(context.getFilesDir(), "REGISTRATION_CODE");
    }

    /** Stores the code as an activation does, opens the settings from the home screen's menu and presses the account button. */
    private static AlertDialog openDialog(String code) throws Exception {
        // The home screen comes first: its context gives the files directory, and its menu builds
        // the settings intent.
        GameActivity home = HomeScreen.open();
        Files.write(codeFile(home).toPath(), code.getBytes(StandardCharsets.UTF_8));
        // Cleared after the write so a code cached by an earlier open can't stand in for the
        // file's content.
        RegistrationCache.cdKey = null;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                HomeScreen.menu(home, R.string.main_menu_settings)).setup().get();
        // The dialog comes through posted work, hence the idle before the latest dialog is read.
        settings.findViewById(R.id.iv_user_id).performClick();
        HomeScreen.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search of a view tree that returns the first EditText or null. It reaches the
     * phone dialog's input by its type rather than by an id.
     */
    private static EditText phoneInput(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // A non-group skips the loop and returns null, which ends that branch.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = phoneInput(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aCodeTheBackendDoesNotHoldIsRefusedAndWeChatLoginSaysWeChatIsMissing() throws Exception {
        // No rows are saved for this code, unlike in the next test, so the status label has
        // nothing to show.
        AlertDialog dialog = openDialog("AQ-REFUSED-1");

        assertTrue(dialog.isShowing());
        assertEquals("激活码：AQ-REFUSED-1", text(dialog, R.id.id_fragment_registration_dialog_cd_key));
        // the activation server refuses the code: its state stays blank
        assertEquals("状态：", text(dialog, R.id.id_fragment_registration_dialog_status));

        // The app this button needs is absent here, so it shows a toast, and idling the looper
        // lets the toast be read.
        dialog.findViewById(R.id.id_fragment_registration_dialog_wechat_verification).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(dialog.getContext().getString(R.string.toast_wechat_not_installed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRegisteredCodeShowsItsStateTakesANewPhoneAndLogOutReleasesItAndDeletesTheLocalFiles() throws Exception {
        String code = "AQ-BANNED-2";
        // Passing null to save() gives no callback. These rows tie a phone and a model to the code
        // and mark it banned, which the status label renders as its banned text.
        Registration registration = new Registration();
        registration.setActivationCode(code);
        registration.setPhoneNumber("13800000000");
        registration.setModel("phone");
        registration.save(null);
        RegistrationState state = new RegistrationState();
        state.setActivationCode(code);
        state.setState(RegistrationState.STATE_BANNED);
        state.save(null);
        // the code's key row: the phone change and the log out update it, and a successful update answers no error
        GoProKey key = new GoProKey();
        key.setCdkey(code);
        key.setDeviceFingerprint("device");
        key.save(null);

        // The rows exist before the dialog opens, so its first labels already reflect them.
        AlertDialog dialog = openDialog(code);
        assertEquals("到期时间：账号已被封禁", text(dialog, R.id.id_fragment_registration_dialog_status));
        assertEquals("手机号：13800000000", text(dialog, R.id.id_fragment_registration_dialog_phone_number));

        // a new phone number is set on the code's registration and shown
        dialog.findViewById(R.id.id_fragment_registration_dialog_change_phone).performClick();
        HomeScreen.idle();
        AlertDialog phone = (AlertDialog) ShadowDialog.getLatestDialog();
        // The new number is typed into the phone dialog's input, found by walking its decor view.
        phoneInput(phone.getWindow().getDecorView()).setText("13712345678");
        phone.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeScreen.idle();
        assertEquals("手机号：13712345678", text(dialog, R.id.id_fragment_registration_dialog_phone_number));

        // The account dialog's positive button asks for confirmation in a second dialog, whose
        // positive button performs the log out.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeScreen.idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeScreen.idle();

        // Log out deletes the code file and leaves an empty string cached, not null. The update's
        // success toast is the last one shown.
        assertFalse(codeFile(dialog.getContext()).exists());
        assertEquals("", RegistrationCache.INSTANCE.getCdKey());
        assertEquals(dialog.getContext().getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
    }
}
