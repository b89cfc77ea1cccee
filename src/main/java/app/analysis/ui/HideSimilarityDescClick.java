/*
 * Dismisses the similarity description for good. It hides the view now and stores false under
 * KEY_SHOW_AI_SIMILARITY_DESC, which SimilarityVisibilityListener checks before showing it again.
 */
package app.analysis.ui;

import android.view.View;
import android.widget.TextView;

import app.util3.Prefs;

public final class HideSimilarityDescClick extends L6.k_2 implements K6.l_2 {

    public final SimilarFragment owner;

    public HideSimilarityDescClick(SimilarFragment similarFragment) {
        super(1);
        this.owner = similarFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        L6.j_2.f((TextView) obj, "it");

        SimilarFragment similarFragment = this.owner;
        View view = similarFragment.descOfSimilar;
        // An unbound description view ends the click with an exception before the preference is
        // written.
        if (view == null) {
            L6.j_2.j("descOfSimilar");
            throw null;
        }
        view.setVisibility(View.GONE);
        Prefs.putBoolean("KEY_SHOW_AI_SIMILARITY_DESC", false);

        return x6.l_2.a;
    }
}
