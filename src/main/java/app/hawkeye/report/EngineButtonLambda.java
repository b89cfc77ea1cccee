/*
 * Opens the engine list dialog when the engine button is clicked. It passes the current engine as
 * the starting choice, together with an EngineSelectedLambda built from the same reference,
 * adapter, spinner and list. A choice made in the dialog therefore flows back into the state that
 * the spinner listener and the start click share.
 */
package app.hawkeye.report;

import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import cn.garlavik.aq.module.common.Engine;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.main.EngineDialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class EngineButtonLambda extends Lambda implements Function1 {
    public final BaseActivity activityRef;
    public final Ref.ObjectRef<Engine> engineRef;
    public final ArrayAdapter<Engine> adapter;
    public final Spinner spinner;
    public final ArrayList<Engine> engines;

    public EngineButtonLambda(BaseActivity baseActivity, Ref.ObjectRef<Engine> objectRef, ArrayAdapter<Engine> arrayAdapter, Spinner spinner, ArrayList<Engine> arrayList) {
        super(1);
        this.activityRef = baseActivity;
        this.engineRef = objectRef;
        this.adapter = arrayAdapter;
        this.spinner = spinner;
        this.engines = arrayList;
    }

    @Override
    public Object invoke(Object obj) {
        Button button = (Button) obj;
        EngineDialogHelper engineDialogHelper = EngineDialogHelper.instance;
        // A new EngineSelectedLambda is made on each click, but it wraps the same shared objects,
        // so nothing is carried between clicks except what the reference holds.
        EngineDialogHelper.showEngineList(this.activityRef, this.engineRef.element, new EngineSelectedLambda(this.engineRef, this.adapter, this.spinner, this.engines));
        return Unit.INSTANCE;
    }
}
