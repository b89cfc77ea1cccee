/*
 * Runs when an engine is picked in the engine list dialog. It stores the engine in the shared
 * reference, refreshes the spinner's adapter, and moves the spinner to that engine's position, so
 * the dialog choice, the spinner and the reference agree.
 */
package app.hawkeye.report;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.garlavik.aq.module.common.Engine;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class EngineSelectedLambda extends Lambda implements Function1 {
    public final Ref.ObjectRef<Engine> engineRef;
    public final ArrayAdapter<Engine> adapter;
    public final Spinner spinner;
    public final ArrayList<Engine> engines;

    public EngineSelectedLambda(Ref.ObjectRef<Engine> objectRef, ArrayAdapter<Engine> arrayAdapter, Spinner spinner, ArrayList<Engine> arrayList) {
        super(1);
        this.engineRef = objectRef;
        this.adapter = arrayAdapter;
        this.spinner = spinner;
        this.engines = arrayList;
    }

    @Override
    public Object invoke(Object obj) {
        Engine engine = (Engine) obj;
        Intrinsics.checkNotNullParameter(engine, "it");
        this.engineRef.element = engine;
        this.adapter.notifyDataSetChanged();
        // The lookup uses the list's equals, so the picked engine has to match an entry; if none
        // matches, indexOf gives -1 and that value goes to setSelection unchanged.
        int indexOf = this.engines.indexOf(engine);
        this.spinner.setSelection(indexOf);
        return Unit.INSTANCE;
    }
}
