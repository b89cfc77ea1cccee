/*
 * Callback that makes a chosen Engine current. It writes the engine into the shared holder, tells
 * the adapter to rebind its views, and then moves the spinner to the engine's position in the
 * list, found by indexOf with equals.
 */
package app.ui2;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.garlavik.aq.module.common.Engine;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Unit;

import java.util.ArrayList;

public final class EngineSpinnerSelector extends Lambda implements Function1 {
    /**
     * Shared by reference with the code that built this callback, so the assignment in invoke is
     * visible there as well.
     */
    public final ObjectRef<Engine> engineHolder;
    public final ArrayAdapter<Engine> engineAdapter;
    public final Spinner engineSpinner;
    public final ArrayList<Engine> engines;

    public EngineSpinnerSelector(ObjectRef<Engine> objectRef, ArrayAdapter<Engine> arrayAdapter, Spinner spinner, ArrayList<Engine> arrayList) {
        super(1);
        this.engineHolder = objectRef;
        this.engineAdapter = arrayAdapter;
        this.engineSpinner = spinner;
        this.engines = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        Engine engine = (Engine) obj;
        Intrinsics.checkNotNullParameter(engine, "it");
        this.engineHolder.element = engine;
        this.engineAdapter.notifyDataSetChanged();
        this.engineSpinner.setSelection(this.engines.indexOf(engine));
        return Unit.INSTANCE;
    }
}
