/*
 * Copies the spinner's selected engine into the shared engine reference, which the start-analysis
 * click later reads. The engines list must be in the same order as the spinner items, because the
 * selected position indexes the list directly.
 */
package app.hawkeye.report;

import android.view.View;
import android.widget.AdapterView;

import cn.garlavik.aq.module.common.Engine;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class EngineSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final Ref.ObjectRef<Engine> engineRef;
    public final ArrayList<Engine> engines;

    public EngineSpinnerListener(Ref.ObjectRef<Engine> objectRef, ArrayList<Engine> arrayList) {
        this.engineRef = objectRef;
        this.engines = arrayList;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
        // The item view must be non-null here; a selection event without one throws
        // NullPointerException.
        Intrinsics.checkNotNullParameter(view, "view");
        Engine engine = this.engines.get(i);
        Intrinsics.checkNotNullExpressionValue(engine, "get(...)");
        this.engineRef.element = engine;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // When the selection is cleared, the reference keeps the previously chosen engine.
        Intrinsics.checkNotNullParameter(adapterView, "parent");
    }
}
