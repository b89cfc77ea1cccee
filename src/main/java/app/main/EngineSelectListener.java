/*
 * Spinner selection listener that writes the engine at the selected position into a shared
 * ObjectRef, so other code holding the same ref reads the current choice.
 */
package app.main;

import android.view.View;
import android.widget.AdapterView;

import cn.garlavik.aq.module.common.Engine;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

public final class EngineSelectListener implements AdapterView.OnItemSelectedListener {
    public final Ref.ObjectRef<Engine> engineHolder;
    public final List<Engine> engines;

    public EngineSelectListener(Ref.ObjectRef objectRef, ArrayList arrayList) {
        this.engineHolder = objectRef;
        this.engines = arrayList;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        // The position indexes the list directly, so the list order must match the adapter's;
        // clearing the selection leaves the last engine in place.
        Engine engine = this.engines.get(i);
        this.engineHolder.element = engine;
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
    }
}
