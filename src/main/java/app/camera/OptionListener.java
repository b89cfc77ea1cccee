/*
 * Selection listener of the camera's recognizer spinner. The code gives the spinner no entries and
 * keeps no recognizer choice, so a selection has nothing to change.
 */
package app.camera;

import android.view.View;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

public final class OptionListener implements OnSpinnerItemSelectedListener {
    @Override
    public final void onItemSelected(NiceSpinner parent, View view, int position, long id) {
    }
}
