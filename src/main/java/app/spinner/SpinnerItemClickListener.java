/*
 * Handles a tap on a dropdown row: maps the row to an index in the full item list, stores it as
 * the selection in both the spinner and its adapter, notifies the listener, shows the item and
 * closes the popup.
 */
package app.spinner;

import android.view.View;
import android.widget.AdapterView;

import org.angmarch.views.NiceSpinner;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {

  public final NiceSpinner spinner;

  public SpinnerItemClickListener(NiceSpinner spinner) {
    this.spinner = spinner;
  }

  @Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The dropdown hides the current selection selectedIndex, so rows at or past it sit one below
    // their list index; with selectedIndex = 2, row 2 becomes index 3.
    if (position >= spinner.selectedIndex && position < spinner.adapter.getCount()) {
      position = position + 1;
    }

    spinner.selectedIndex = position;

    if (spinner.onSpinnerItemSelectedListener != null) {
      spinner.onSpinnerItemSelectedListener.onItemSelected(spinner, view, position, id);
    }

    if (spinner.onItemSelectedListener != null) {
      spinner.onItemSelectedListener.onItemSelected(parent, view, position, id);
    }

    // The adapters' getItem skip selectedIndex, so this keeps the newly chosen item out of the
    // next dropdown.
    spinner.adapter.selectedIndex = position;
    spinner.setTextInternal(spinner.adapter.getItemAt(position));

    if (!spinner.isArrowHidden) {
      spinner.animateArrow(false);
    }

    spinner.popupWindow.dismiss();
  }
}
