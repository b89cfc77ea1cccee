/*
 * Dismisses the similarity description for good. It hides the view now and stores false under
 * KEY_SHOW_AI_SIMILARITY_DESC, which SimilarityVisibilityListener checks before showing it again.
 */
package app.analysis.ui;

import android.view.View;
import android.widget.TextView;

import app.util3.Prefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class HideSimilarityDescClick extends Lambda implements Function1 {

    public final SimilarFragment owner;

    public HideSimilarityDescClick(SimilarFragment similarFragment) {
        super(1);
        this.owner = similarFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TextView) obj, "it");

        SimilarFragment similarFragment = this.owner;
        View view = similarFragment.infoText;
        // An unbound description view ends the click with an exception before the preference is
        // written.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("descOfSimilar");
            throw null;
        }
        view.setVisibility(View.GONE);
        Prefs.putBoolean("KEY_SHOW_AI_SIMILARITY_DESC", false);

        return Unit.INSTANCE;
    }
}
