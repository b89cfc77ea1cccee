/*
 * Photo-capture screen for recognizing game records. onCreate wires the preview view, the
 * recognizer spinner, flash, capture and auto-save controls, then requests camera permission.
 * onStart opens camera 0 when permission is held, and onStop stops and releases it, so the camera
 * field is the shared handle and is null while closed. openCamera always closes any previous
 * camera first, then configureParameters picks orientation, preview size, flash and focus. Finally
 * a CameraSession is bound to the preview.
 */
package cn.garlavik.aq.module.camera;

import app.base.BaseActivity;
import app.camera.AutoSaveCheckListener;
import app.camera.FinishActivityLambda;
import app.camera.CameraResumeLambda;
import app.camera.PinchState;
import app.camera.ImageViewNoOpLambda2;
import app.camera.ImageViewNoOpLambda;
import app.camera.CapturePhotoAction;
import app.camera.ToggleFlashAction;
import app.camera.CameraZoomTouchListener;
import app.camera.ShowToastLambda;
import app.camera2.CameraSession;
import app.util3.Prefs;
import extensions.ViewBinder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import app.main.EventTracker;
import ui.permission.EmptyActionOne;
import ui.permission.EmptyActionTwo;
import ui.permission.PermissionCallbacks;
import ui.permission.PermissionHintHost;
import cn.garlavik.lib.ezfilter.core.PreviewBinder;
import app.camera.OptionListener;
import app.util.GoUtils;

import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;

import cn.garlavik.aq.view.SplitView;
import cn.garlavik.lib.ezfilter.core.environment.FitViewHelper;
import cn.garlavik.lib.ezfilter.core.environment.SurfaceFitView;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * 拍照识谱
 */
public final class CameraActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public Camera camera;

    public SurfaceFitView cameraPreview;

    public NiceSpinner cameraRecognizerSpinner;

    public CheckBox autoSaveCheck;

    /**
     * Created once in the constructor and never reassigned.
     */
    public final PinchState stateHolder;

    /**
     * Lazy because the intent is attached only after construction. On first access this reads the
     * "ACTION" extra, defaulting to 2.
     */
    public final Lazy<Integer> actionValue;

    /**
     * Sets status and navigation bars to the same near-black colour with light icons, and fits
     * content below the system windows.
     */
    @Override
    public final void applyDefaultStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.reset();
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(false);
        int color = Color.parseColor("#FF111111");
        immersionBar.statusBarColorInt(color);
        color = Color.parseColor("#FF111111");
        immersionBar.navigationBarColorInt(color);
        immersionBar.navigationBarDarkIcon(false);
        immersionBar.init();
    }

    /**
     * The order matters: the old preview is stopped and that camera released before Camera.open,
     * because the device can be held by only one Camera instance.
     */
    public final void openCamera() {
        try {
            Camera previous = this.camera;
            if (previous != null) {
                previous.stopPreview();
            }

            previous = this.camera;
            if (previous != null) {
                previous.release();
                this.camera = null;
            }

            // If open throws, the catch below leaves camera null, since the previous instance was
            // already released and cleared.
            this.camera = Camera.open(0);
            this.configureParameters();
            Camera opened = this.camera;
            Camera.Parameters parameters;
            Camera.Size previewSize;
            if (opened != null && (parameters = opened.getParameters()) != null) {
                previewSize = parameters.getPreviewSize();
            } else {
                previewSize = null;
            }
            // Parameters are read after configureParameters, so previewSize is the size just
            // chosen. It is null when no camera was obtained.
            PreviewBinder binder = new CameraSession(opened, previewSize);
            binder.bind(this.cameraPreview);
        } catch (Exception e) {
            // Any failure only logs, leaving the screen without a live preview.
            e.printStackTrace();
        }
    }

    public final void configureParameters() {
        Camera current = this.camera;
        Camera.Size bestSize = null;
        Camera.Parameters parameters;
        if (current != null) {
            parameters = current.getParameters();
        } else {
            parameters = null;
        }
        if (parameters == null) {
            return;
        }

        // Value 2 is Configuration.ORIENTATION_LANDSCAPE, so this branch covers portrait and
        // undefined orientations.
        if (this.getResources().getConfiguration().orientation != 2) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            parameters.set("orientation", "portrait");
            // Display orientation follows the sensor's mounting angle from CameraInfo. The preview
            // view is passed 0 here and 1 in landscape.
            parameters.set("rotation", 90);
            int orientation = info.orientation;
            Camera target = this.camera;
            if (target != null) {
                target.setDisplayOrientation(orientation);
            }

            this.cameraPreview.setRotate90Degrees(0);
        } else {
            parameters.set("orientation", "landscape");
            Camera target = this.camera;
            if (target != null) {
                target.setDisplayOrientation(0);
            }

            this.cameraPreview.setRotate90Degrees(1);
        }

        // When the list is empty, the preview falls back to a fixed 640x480.
        List<Camera.Size> supportedSizes = parameters.getSupportedPreviewSizes();

        if (!supportedSizes.isEmpty()) {
            ArrayList<Camera.Size> candidates = new ArrayList<>();

            for (Camera.Size size : supportedSizes) {
                // Bounds are inclusive. For example, 1440x1080 qualifies, while 1920x1080 and
                // 320x240 are excluded.
                if ((size.width >= 640) && (size.height >= 480) && (size.width <= 1440) && (size.height <= 1080)) {
                    candidates.add(size);
                }
            }

            // Pick the largest size whose aspect ratio is closest to 0.75
            float minDiff = Float.MAX_VALUE;
            for (Camera.Size candidate : candidates) {
                // The ratio is width/height as a percentage distance. 1440x1080 gives
                // |0.75-1.333|/0.75*100 ≈ 77.8, and 1280x720 gives about 137, so 1440x1080 wins.
                // 640x480 also scores 77.8, and on a tie the >= keeps the larger area.
                float diff = Math.abs(0.75F - (float) candidate.width / (float) candidate.height) / 0.75F * 100;
                if ((diff < minDiff) || ((diff == minDiff) && (candidate.width * candidate.height
                        >= (bestSize != null ? bestSize.width : 0) * (bestSize != null ? bestSize.height : 0)))) {
                    bestSize = candidate;
                    minDiff = diff;
                }
            }

            // No supported size fell inside the bounds, so the camera's first listed size is used.
            if (bestSize == null) {
                bestSize = supportedSizes.get(0);
            }

            parameters.setPreviewSize(bestSize.width, bestSize.height);
        } else {
            parameters.setPreviewSize(640, 480);
        }

        // Auto flash and continuous-picture focus are set only when listed as supported. Otherwise
        // the camera's current modes stay.
        List<String> modes = parameters.getSupportedFlashModes();
        if ((modes != null) && modes.contains("auto")) {
            parameters.setFlashMode("auto");
        }

        modes = parameters.getSupportedFocusModes();
        if ((modes != null) && modes.contains("continuous-picture")) {
            parameters.setFocusMode("continuous-picture");
        }

        // setParameters can throw when the device rejects a combination. Catching it keeps the
        // camera open with its previous settings.
        try {
            Camera target = this.camera;
            if (target != null) {
                target.setParameters(parameters);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492911);
        ViewBinder.onClick(this.findViewById(2131296467), new FinishActivityLambda(this));
        View view = this.findViewById(2131297073);
        this.cameraPreview = (SurfaceFitView) view;
        this.cameraPreview.setScaleType(FitViewHelper.ScaleType.FIT_CENTER);
        // Matches the 0.75 ratio that configureParameters aims for when choosing a preview size.
        this.cameraPreview.setAspectRatio(0.75F);
        this.cameraPreview.setOnTouchListener(new CameraZoomTouchListener(this));
        view = this.findViewById(2131297170);
        SplitView splitView = (SplitView) view;
        view = this.findViewById(2131297062);
        ViewBinder.onClick((TextView) view, new ShowToastLambda(this));
        view = this.findViewById(2131297061);
        NiceSpinner spinner = (NiceSpinner) view;
        this.cameraRecognizerSpinner = spinner;
        int paddingLeft = GoUtils.dpToPx(10);
        int paddingRight = GoUtils.dpToPx(2);
        spinner.setPadding(paddingLeft, spinner.getPaddingTop(), paddingRight, spinner.getPaddingBottom());
        this.cameraRecognizerSpinner.setOnSpinnerItemSelectedListener(new OptionListener());
        view = this.findViewById(2131297148);
        ViewBinder.onThrottleClick((ImageView) view, ImageViewNoOpLambda.INSTANCE);
        // the first commit binds the flash and capture buttons to no-ops: these actions take their place
        ViewBinder.onThrottleClick((ImageView) view, new ToggleFlashAction(this));
        view = this.findViewById(2131296339);
        ViewBinder.onThrottleClick((ImageView) view, ImageViewNoOpLambda2.INSTANCE);
        // The capture button gets the same two-step binding as the flash button above.
        ViewBinder.onThrottleClick((ImageView) view, new CapturePhotoAction(this));
        view = this.findViewById(2131296385);
        this.autoSaveCheck = (CheckBox) view;
        // Auto-save defaults to true when the preference has never been written.
        this.autoSaveCheck.setChecked(Prefs.sharedPreferences.getBoolean("KEY_KIFU_SNAP_AUTO_SAVE", true));
        this.autoSaveCheck.setOnCheckedChangeListener(new AutoSaveCheckListener());

        // Only action 2, which is also the default when no extra is given, reports the
        // photo_counting event.
        if (this.actionValue.getValue().intValue() == 2) {
            EventTracker tracker = new EventTracker();
            tracker.eventName = "2028";
            tracker.addParam("item", "photo_counting");
            tracker.report();
        }

        CameraResumeLambda onGranted = new CameraResumeLambda(this);
        EmptyActionOne onDenied = EmptyActionOne.INSTANCE;
        EmptyActionTwo onDeniedForever = EmptyActionTwo.INSTANCE;
        // The callbacks object takes the granted action, then the denied-forever action, then the
        // denied action. That differs from the order of the locals above. Both denial actions are
        // no-op singletons.
        XXPermissions.with(this).permission("android.permission.CAMERA").interceptor(new PermissionHintHost())
                .request(new PermissionCallbacks(onGranted, onDeniedForever, onDenied));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Without permission nothing is opened here, so the camera stays null until a later start
        // with permission granted.
        if (XXPermissions.isGranted(this, "android.permission.CAMERA")) {
            this.openCamera();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        try {
            Camera current = this.camera;
            if (current != null) {
                current.stopPreview();
            }

            current = this.camera;
            if (current != null) {
                current.release();
            }

            // Cleared unconditionally so that onStart and openCamera never reuse a released
            // instance.
            this.camera = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only calls super. Camera acquisition and release live in onStart and onStop.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }

    public CameraActivity() {
        super();
        PinchState holder = new PinchState();
        this.stateHolder = holder;
        // The lambda captures the activity and is evaluated on the first getValue() call, in
        // onCreate.
        this.actionValue = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                return CameraActivity.this.getIntent().getIntExtra("ACTION", 2);
            }
        });
    }
}
