/*
 * Persists the tier spinner's chosen position under KEY_GUESS_NEXT_LEVEL whenever the selection
 * changes; positions follow requestNextLevel's mapping of 0 bronze, 1 silver and others gold.
 */
package app.guess2;

import android.view.View;
import android.widget.AdapterView;

import app.util3.Prefs;

public final class LevelSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        Prefs.putInt(i, "KEY_GUESS_NEXT_LEVEL");
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
