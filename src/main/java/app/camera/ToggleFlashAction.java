/*
 * The camera screen's flash button (the first commit binds it to a no-op): switches the camera's
 * light on (torch) or off, where the camera has one; the button shows selected while it is on.
 */
package app.camera;

import android.hardware.Camera;
import android.widget.ImageView;

import cn.garlavik.aq.module.camera.CameraActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleFlashAction extends Lambda implements Function1 {
    public final CameraActivity activity;

    public ToggleFlashAction(CameraActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        ImageView button = (ImageView) view;
        Intrinsics.checkNotNullParameter(button, "it");
        Camera camera = this.activity.camera;
        if (camera == null) {
            return Unit.INSTANCE;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        boolean on = !"torch".equals(parameters.getFlashMode());
        String mode = on ? "torch" : "off";
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
            button.setSelected(on);
        }
        return Unit.INSTANCE;
    }
}
