/*
 * Fills the komi field from a preset spinner. Position 1 writes 6.5, position 2 writes 0.0, and
 * any other position writes 7.5, so a maintainer can change the presets in one place.
 */
package app.hawkeye.report;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

public final class KomiSpinnerListener implements AdapterView.OnItemSelectedListener {
    public boolean initialized;
    public final EditText komiInput;

    public KomiSpinnerListener(EditText editText) {
        this.komiInput = editText;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // The first selection only marks the listener as ready and leaves the komi text untouched.
        if (this.initialized) {
            EditText editText = this.komiInput;
            // 7.5 is the fallback for every position except 1 and 2, for example 0 or 3.
            String str = "7.5";
            if (i != 1) {
                if (i == 2) {
                    str = "0.0";
                }
            } else {
                str = "6.5";
            }
            editText.setText(str);
        }
        // The flag is set after the check, so only the very first callback is skipped and every
        // later selection overwrites whatever the user typed.
        this.initialized = true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
