/*
 * Groups an open Camera with its chosen preview size, and fills the inherited fields a and b with
 * an empty list and a Handler on the main looper.
 */
package app.camera2;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class CameraSession extends w2.a_2 {
    public final Camera camera;
    public CameraTextureFilter renderer;
    public final Camera.Size previewSize;

    public CameraSession(Camera camera, Camera.Size size) {
        a = new ArrayList();
        b = new Handler(Looper.getMainLooper());
        this.camera = camera;
        previewSize = size;
    }
}
