/*
 * Each test opens the camera screen with ACTION 2. Before that, setUp grants the camera
 * permission, sets android_id and registers one shadow camera, so that opening the camera
 * succeeds. The first test checks the preview size and that the preview's render pipeline starts
 * with a CameraTextureFilter on the activity's own camera. The second sends synthetic two-finger
 * touches built by event() and reads the zoom back from the camera's parameters.
 */
package cn.garlavik.aq.module.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import app.camera2.CameraTextureFilter;

// The camera screen for photo counting (ACTION 2), on Robolectric's shadow camera with the
// permission granted.
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class CameraActivityTest {
    CameraActivity activity;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // The count action reports an event, which reads the device's android_id.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "robolectric");
        // Registers camera id 0; without at least one camera info, the shadow has no camera for
        // the activity to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class).putExtra("ACTION", 2);
        activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    }

    @Test
    public void startOpensTheCameraAndFeedsItsPreviewToTheView() {
        Camera.Size size = activity.camera.getParameters().getPreviewSize();
        assertEquals(640, size.width);
        assertEquals(480, size.height);
        // The first target of the preview's pipeline is expected to be the filter that takes
        // frames from the camera.
        CameraTextureFilter source = (CameraTextureFilter) activity.cameraPreview.getRenderPipeline().firstTarget;
        assertNotNull(source);
        assertSame(activity.camera, source.camera);

        // the back button closes the camera
        activity.findViewById(cn.garlavik.aq.R.id.btn_camera_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds a MotionEvent from flat x,y pairs, where pointer i gets id i and the position
     * (xy[2i], xy[2i+1]); an odd trailing value is dropped by the integer division. The rest of
     * the obtain arguments are meta and button state 0, precision 1 by 1, device 0, edge flags 0,
     * source 0 and flags 0.
     */
    static MotionEvent event(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    // Each 5 px of spread is one zoom step; a spread beyond the camera's range stops at its maximum.
    @Test
    public void pinchZoomsBySpreadInStepsUpToTheMaximum() {
        Camera.Parameters parameters = activity.camera.getParameters();
        // Setting max-zoom to 10 fixes the cap that the second move must reach.
        parameters.set("max-zoom", 10);
        parameters.setZoom(0);
        activity.camera.setParameters(parameters);
        android.view.View preview = activity.cameraPreview;
        preview.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        // The second finger goes down at pointer index 1, put into the action's pointer-index
        // bits; the fingers start 100 px apart.
        preview.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 100, 200));
        preview.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 100, 100, 212));
        // The spread grows from 100 to 112 px, which is 12 px, or 2 whole steps of 5 px.
        assertEquals(2, activity.camera.getParameters().getZoom());
        preview.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 100, 100, 212 + 100));
        // The spread is now over 200 px, many more than ten steps, so the zoom stops at the
        // maximum of 10.
        assertEquals(10, activity.camera.getParameters().getZoom());
    }
}
