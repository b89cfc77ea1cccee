/*
 * Runs when an Engine is chosen. It stores the engine in the shared ObjectRef so its creator can
 * read the choice, and refreshes the adapter so the list redraws. Then it moves the Spinner to
 * that engine's position in engines.
 */
package app.main;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.garlavik.aq.module.common.Engine;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;

import java.util.ArrayList;

public final class EngineSpinnerSelectionHandler extends Lambda implements Function1 {
   /**
    * Mutable holder shared with whoever built this callback. Writing element is how the choice
    * leaves this object.
    */
   public final ObjectRef<Engine> selectedEngine;
   public final ArrayAdapter<Engine> adapter;
   public final Spinner spinner;
   public final ArrayList<Engine> engines;

   public EngineSpinnerSelectionHandler(ObjectRef<Engine> selectedEngine, ArrayAdapter<Engine> adapter, Spinner spinner, ArrayList<Engine> engines) {
      super(1);
      this.selectedEngine = selectedEngine;
      this.adapter = adapter;
      this.spinner = spinner;
      this.engines = engines;
   }

   @Override
   public final Object invoke(Object item) {
      Engine engine = (Engine)item;
      Intrinsics.checkNotNullParameter(engine, "it");
      this.selectedEngine.element = engine;
      this.adapter.notifyDataSetChanged();
      // indexOf compares with equals and returns the first match. It returns -1 when the engine is
      // not in engines, and that value goes to setSelection as is.
      int position = this.engines.indexOf(engine);
      this.spinner.setSelection(position);
      return Unit.INSTANCE;
   }
}
