// Stand-in for NiceSpinner (com.github.arcadefire:nice-spinner), which the registry doesn't serve:
// told which item of the spinner's list was chosen.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
