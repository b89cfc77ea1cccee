/*
 * Stores a checkbox's checked state as the KEY_KIFU_SNAP_AUTO_SAVE boolean preference each time it
 * changes.
 */
package app.camera;

import android.widget.CompoundButton;

import app.util3.Prefs;

import cn.garlavik.aq.module.camera.CameraActivity;

public final class AutoSaveCheckListener implements CompoundButton.OnCheckedChangeListener {
  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    int flag = CameraActivity.DEFAULT_VALUE;

    String KEY_KIFU_SNAP_AUTO_SAVE = "KEY_KIFU_SNAP_AUTO_SAVE";

    Prefs.putBoolean(KEY_KIFU_SNAP_AUTO_SAVE, isChecked);
  }
}
