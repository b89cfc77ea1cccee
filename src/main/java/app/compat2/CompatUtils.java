/*
 * Thin wrappers that each call one platform API with fixed arguments, so callers reach these
 * classes and methods through a single place.
 */
package app.compat2;

import android.app.Notification;
import android.media.AudioAttributes;
import android.media.MediaCodecInfo;
import android.view.Window;
import android.view.WindowInsets;

import cn.garlavik.aq.module.game.GameService;

public final class CompatUtils {
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint() {
        // The arguments are width 1280, height 720 and 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void setCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void startForegroundCompat(GameService service, Notification notification) {
        service.startForeground(1, notification, 1);
    }
}
