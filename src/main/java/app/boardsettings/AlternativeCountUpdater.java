/*
 * Turns text typed for the alternative count into a stored preference, shows the stored value in
 * the label and redraws the heat map with that many analysed moves. It is called as a one-argument
 * Kotlin function with the new text. It reads the owner's views and analysis state, so those must
 * be ready before it runs.
 */
package app.boardsettings;

import kotlin.jvm.functions.Function1;
import app.util2.Format;
import app.util3.Prefs;
import analyser.engine.AnalyseCache;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class AlternativeCountUpdater extends Lambda implements Function1 {
    /**
     * Supplies the label, heat map view and analysis state that invoke reads.
     */
    public final SettingsCardHolder owner;

    public AlternativeCountUpdater(SettingsCardHolder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        final CharSequence charSequence = (CharSequence)o;
        Intrinsics.checkNotNullParameter(charSequence, "it");
        // The parse is given 12 as its fallback, and Math.max then raises the result to at least
        // 1, so "0" or "-3" both store 1.
        Prefs.putInt(Math.max(1, Format.parseIntOr(12, String.valueOf(charSequence))), "KEY_ALTERNATIVE_COUNT");

        SettingsCardHolder owner = this.owner;

        // The Kotlin intrinsic always throws, so throw null is never reached; it only ends the
        // branch for the compiler.
        if (owner.pointCountTxt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pointCountTxt");
            throw null;
        }
        // The label shows the value read back from Prefs, not the raw input, so it matches what
        // was stored after clamping.
        owner.pointCountTxt.setText(String.valueOf(Prefs.getInt("KEY_ALTERNATIVE_COUNT", 12)));

        if (owner.heatMapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("heatMapView");
            throw null;
        }

        AnalyseCache cache = (AnalyseCache) owner.analysisInfo.getValue();
        List moves = cache.getMoves();
        // Moves are ranked by ascending mOrder; take then keeps the first N, or every move if
        // fewer than N exist.
        List sortedMoves = CollectionsKt.sortedWith(moves, new AnalyseMoveOrderComparator());
        int alternativeCount = Prefs.getInt("KEY_ALTERNATIVE_COUNT", 12);

        owner.heatMapView.setHeatMap(CollectionsKt.take((Iterable) sortedMoves, alternativeCount));

        return Unit.INSTANCE;
    }
}
