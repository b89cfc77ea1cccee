/*
 * Groups an open Camera with its chosen preview size, and fills the inherited fields a and b with
 * an empty list and a Handler on the main looper.
 */
package app.camera2;

import android.hardware.Camera;
import cn.garlavik.lib.ezfilter.core.PreviewBinder;
import cn.garlavik.lib.ezfilter.core.environment.SurfaceFitView;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class CameraSession extends PreviewBinder {
    public final Camera camera;
    public CameraTextureFilter renderer;
    public final Camera.Size previewSize;

    public CameraSession(Camera camera, Camera.Size size) {
        a = new ArrayList();
        b = new Handler(Looper.getMainLooper());
        this.camera = camera;
        previewSize = size;
    }

    // The preview input is made once per session and fed to the view's render chain.
    @Override
    public final CameraTextureFilter getStartPointRender(SurfaceFitView view) {
        if (renderer == null) {
            renderer = new CameraTextureFilter(view, camera, previewSize);
        }
        return renderer;
    }
}
