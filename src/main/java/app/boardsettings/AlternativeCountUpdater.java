package app.boardsettings;

import app.function.Function1;
import app.util2.Format;
import app.util3.Prefs;
import analyser.engine.AnalyseCache;
import app.runtime.Intrinsics;
import app.runtime.LambdaBase;
import app.core.Unit;
import app.collections.CollectionUtils2;

import java.util.List;

public final class AlternativeCountUpdater extends LambdaBase implements Function1 {
    public final BoardSettingsScreen owner;

    public AlternativeCountUpdater(BoardSettingsScreen owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        final CharSequence charSequence = (CharSequence)o;
        Intrinsics.checkNotNullParameter(charSequence, "it");
        Prefs.putInt(Math.max(1, Format.parseIntOrDefault(12, String.valueOf(charSequence))), "KEY_ALTERNATIVE_COUNT");

        BoardSettingsScreen owner = this.owner;

        if (owner.pointCountTxt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pointCountTxt");
            throw null;
        }
        owner.pointCountTxt.setText(charSequence);

        if (owner.heatMapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("heatMapView");
            throw null;
        }

        AnalyseCache cache = (AnalyseCache) owner.analysisInfo.getValue();
        List moves = cache.getMoves();
        List sortedMoves = CollectionUtils2.sortedWith(moves, new AnalyseMoveOrderComparator());
        int alternativeCount = Prefs.getInt("KEY_ALTERNATIVE_COUNT", 12);

        owner.heatMapView.setHeatMap(CollectionUtils2.take((Iterable) sortedMoves, alternativeCount));

        return Unit.INSTANCE;
    }
}
