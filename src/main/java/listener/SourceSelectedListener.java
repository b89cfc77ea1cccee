/*
 * Spinner listener that, on each selection, stores the position in the activity and in
 * preferences, then loads the URL at that position in the live_sgf_urls array.
 */
package listener;

import android.view.View;
import android.widget.AdapterView;

import app.util3.Prefs;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.livesgf.LiveSgfActivity;

/** The live screen's site spinner: the chosen site is kept and its page loaded. */
public final class SourceSelectedListener implements AdapterView.OnItemSelectedListener {
    public final LiveSgfActivity activity;

    public SourceSelectedListener(LiveSgfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.sourceIndex = position;
        Prefs.putInt(position, "KEY_LIVE_SGF_SOURCE");
        String[] urls = activity.getResources().getStringArray(R.array.live_sgf_urls);
        // A position past the end of the array loads null instead of throwing.
        LiveSgfActivity.loadInitialUrl(activity, position < urls.length ? urls[position] : null);
    }

    /**
     * Clearing the selection changes nothing.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
