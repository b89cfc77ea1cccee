/*
 * Calls requestReadMediaImages with three callbacks that record their names in calls, then checks
 * which ones ran. For the direct success case, the grant is preset through Robolectric's shadow.
 * For the denial cases, the test delivers a result to the fragment on the activity and then
 * presses a button on the dialog that follows. Each step idles the main looper so that posted work
 * has run before the next step or assertion.
 */
package ui.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

// A READ_MEDIA_IMAGES request through PermissionUtilsKt.requestReadMediaImages, the entry the
// screens call: the system's answer is given to the request fragment as Android would give it.
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class PermissionUtilsKtTest {
    static final String IMAGES = "android.permission.READ_MEDIA_IMAGES";

    Activity activity;
    /**
     * Names in call order; each test compares the whole list, so an extra or repeated call fails
     * it.
     */
    final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    void request() {
        PermissionUtilsKt.requestReadMediaImages(activity,
                () -> { calls.add("denied"); return Unit.INSTANCE; },
                () -> { calls.add("deniedForever"); return Unit.INSTANCE; },
                () -> { calls.add("succeed"); return Unit.INSTANCE; });
        // Lets work posted by the request run before answer looks up the fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The system answers the pending request (the fragment the request added) with the given result.
    void answer(int result) {
        // The activity was built bare, so the first fragment is taken as the one the request
        // added.
        Fragment fragment = activity.getFragmentManager().getFragments().get(0);
        // Delivers one permission with one result, in the array shape of Android's callback, under
        // request code 0x4A51.
        fragment.onRequestPermissionsResult(0x4A51, new String[]{IMAGES}, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedPermissionRunsTheSucceedCallback() {
        shadowOf(activity.getApplication()).grantPermissions(IMAGES);
        request();
        assertEquals(List.of("succeed"), calls);
    }

    @Test
    public void deniedThenCancelledRunsTheDeniedCallback() {
        // With a rationale due, this test expects a dialog after the denial and then the denied
        // callback, not deniedForever.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(IMAGES, true);
        request();
        answer(PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // The negative button gives up, so "denied" must be the only name recorded.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("denied"), calls);
    }

    @Test
    public void retryAfterADenialAsksAgainAndSucceedsOnceGranted() {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(IMAGES, true);
        request();
        answer(PackageManager.PERMISSION_DENIED);
        // The positive button asks again; the earlier denial must not have recorded anything.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The grant is set before the answer, so the permission state agrees with the granted
        // result delivered next.
        shadowOf(activity.getApplication()).grantPermissions(IMAGES);
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(List.of("succeed"), calls);
    }
}
