/*
 * Runs when an engine is picked: it records the choice in a shared reference, tells the adapter
 * its data changed so the list redraws, and moves the spinner to the chosen engine.
 */
package app.ui2;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.garlavik.aq.module.common.Engine;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class EngineSelectAction extends Lambda implements Function1 {
    public final Ref.ObjectRef<Engine> engineRef;
    public final ArrayAdapter<Engine> adapter;
    public final Spinner spinner;
    public final ArrayList<Engine> engines;

    public EngineSelectAction(Ref.ObjectRef<Engine> engineRef, ArrayAdapter<Engine> adapter, Spinner spinner, ArrayList<Engine> engines) {
        super(1);
        this.engineRef = engineRef;
        this.adapter = adapter;
        this.spinner = spinner;
        this.engines = engines;
    }

    @Override
    public final Object invoke(Object item) {
        Engine engine = (Engine)item;
        Intrinsics.checkNotNullParameter(engine, "it");
        // engineRef is a Kotlin Ref passed in by whoever built this action, so writing element
        // makes the choice visible to that code.
        this.engineRef.element = engine;
        this.adapter.notifyDataSetChanged();
        // indexOf compares with equals, so the spinner position is where the chosen engine sits in
        // engines.
        int indexOf = this.engines.indexOf(engine);
        this.spinner.setSelection(indexOf);
        return Unit.INSTANCE;
    }
}
