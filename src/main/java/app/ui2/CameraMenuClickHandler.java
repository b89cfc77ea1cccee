/*
 * Handles the camera menu button. It reports a menu event, then starts CameraActivity for a result
 * with ACTION set to 0 in its extras. A fresh request code from ActivityLauncher is registered
 * together with a CameraResultHandler for the same owner, and that handler receives the activity's
 * result.
 */
package app.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import app.base.BaseActivity;
import app.main.EventTracker;
import launcher.ActivityLauncher;
import cn.garlavik.aq.module.camera.CameraActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraMenuClickHandler extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public final SgfFileLoader owner;

    public CameraMenuClickHandler(SgfFileLoader owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "it");
        // The event uses the same name as the load and save menus; only the menu parameter, here
        // "camera", tells them apart.
        EventTracker eventTracker = new EventTracker();
        eventTracker.eventName = "2013";
        eventTracker.addParam("menu", "camera");
        eventTracker.report();
        SgfFileLoader owner = this.owner;
        BaseActivity activity = owner.activity;
        Bundle bundle = new Bundle();
        bundle.putInt("ACTION", 0);
        CameraResultHandler resultHandler = new CameraResultHandler(owner);
        int requestCode = ActivityLauncher.nextRequestCode();
        Intent intent = new Intent(activity, CameraActivity.class).putExtras(bundle);
        ActivityLauncher.startForResult(activity, intent, requestCode, resultHandler);
        return Unit.INSTANCE;
    }
}
