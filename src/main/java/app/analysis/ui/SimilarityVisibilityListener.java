/*
 * Shows or hides the similarity charts, title and description when the user switches between the
 * overall and stage tabs of SimilarFragment. Each of the four views is read from the fragment, and
 * a null one ends the handler with an exception, leaving the later views untouched.
 */
package app.analysis.ui;

import android.view.View;
import android.widget.RadioGroup;

import cn.garlavik.aq.R;
import app.util3.Prefs;
import kotlin.jvm.internal.Intrinsics;

public final class SimilarityVisibilityListener implements RadioGroup.OnCheckedChangeListener {

    public final SimilarFragment owner;

    public SimilarityVisibilityListener(SimilarFragment similarFragment) {
        this.owner = similarFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SimilarFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // The overall tab maps to 1 and anything else to 0. An id other than the two tabs hides
        // both charts.
        int checkedId2 = checkedId == R.id.rb_overall_similar ? 1 : 0;
        View view = owner.overallChart;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chartOfSimilarOverall");
            throw null;
        }
        if (checkedId2 != 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        View view2 = owner.stageChart;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chartOfSimilarStage");
            throw null;
        }
        if (checkedId == R.id.rb_stage_similar) {
            view2.setVisibility(View.VISIBLE);
        } else {
            view2.setVisibility(View.GONE);
        }

        View view3 = owner.similarTitle;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleOfSimilar");
            throw null;
        }
        if (checkedId == R.id.rb_overall_similar) {
            view3.setVisibility(View.VISIBLE);
        } else {
            view3.setVisibility(View.GONE);
        }

        View view4 = owner.infoText;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("descOfSimilar");
            throw null;
        }
        // The description appears only on the overall tab and only until the user dismisses it,
        // since HideSimilarityDescClick stores false under the same key; the default of true shows
        // it on first use.
        if (checkedId == R.id.rb_overall_similar && Prefs.sharedPreferences.getBoolean("KEY_SHOW_AI_SIMILARITY_DESC", true)) {
            view4.setVisibility(View.VISIBLE);
        } else {
            view4.setVisibility(View.GONE);
        }
    }
}
