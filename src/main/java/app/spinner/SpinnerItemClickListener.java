/*
 * Handles a tap on a dropdown row: maps the row to an index in the full item list, stores it as
 * the selection in both the spinner and its adapter, notifies the listener, shows the item and
 * closes the popup.
 */
package app.spinner;

import android.view.View;
import android.widget.AdapterView;

import cn.garlavik.aq.module.camera.CameraActivity;

import org.angmarch.views.NiceSpinner;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {

  public final NiceSpinner spinner;

  public SpinnerItemClickListener(NiceSpinner spinner) {
    this.spinner = spinner;
  }

  @Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The dropdown hides the current selection h, so rows at or past h sit one below their list
    // index; with h = 2, row 2 becomes index 3.
    if (position >= spinner.h && position < spinner.k.getCount()) {
      position = position + 1;
    }

    spinner.h = position;

    if (spinner.m != null) {
      // The item-selected callback only reads a CameraActivity constant.
      int flag = CameraActivity.DEFAULT_FLAG4;
    }

    if (spinner.l != null) {
      spinner.l.onItemSelected(parent, view, position, id);
    }

    // The adapters' getItem skip selectedIndex, so this keeps the newly chosen item out of the
    // next dropdown.
    spinner.k.selectedIndex = position;
    NiceSpinner.x(spinner, spinner.k.getItemAt(position));

    if (!spinner.n) {
      spinner.y(false);
    }

    spinner.j.dismiss();
  }
}
