/*
 * The camera screen's capture button (the first commit binds it to a no-op): takes a picture and
 * hands its JPEG file to the photo count screen (KEY_IMAGE), which shows it beside the board the
 * user places the stones on. Only photo counting (ACTION 2) takes the photo on; recognition
 * (ACTION 0) has no recogniser in the first commit, so its capture takes no picture.
 */
package app.camera;

import android.content.Intent;
import android.hardware.Camera;
import android.widget.ImageView;

import app.util3.ToastUtil;
import cn.garlavik.aq.R;
import cn.garlavik.aq.module.camera.CameraActivity;
import cn.garlavik.aq.module.photocount.PhotoCountActivity;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CapturePhotoAction extends Lambda implements Function1 {
    public final CameraActivity activity;

    public CapturePhotoAction(CameraActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((ImageView) view, "it");
        Camera camera = this.activity.camera;
        if (camera != null && this.activity.actionValue.getValue().intValue() == 2) {
            camera.takePicture(null, null, (data, taken) -> onPictureTaken(data));
        }
        return Unit.INSTANCE;
    }

    private void onPictureTaken(byte[] data) {
        File photo = new File(this.activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(data);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(this.activity, R.string.save_failed);
            Camera camera = this.activity.camera;
            if (camera != null) {
                camera.startPreview();
            }
            return;
        }
        this.activity.startActivity(new Intent(this.activity, PhotoCountActivity.class).putExtra("KEY_IMAGE", photo.getAbsolutePath()));
        this.activity.finish();
    }
}
