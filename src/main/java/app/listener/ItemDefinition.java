/*
 * Fluent registration of the listeners run when an item is bound or unbound. Each method returns
 * the RealItemDefinition so calls can be chained, and both must be called on the main thread.
 */
package app.listener;

import kotlin.jvm.functions.Function3;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import app.facade.GameFacade;

import kotlin.Unit;

public interface ItemDefinition<IT> {

    @MainThread
    @NonNull RealItemDefinition onClick(@NonNull Function3<? super GameFacade, ? super Integer, Object, Unit> listener);

    @MainThread
    @NonNull RealItemDefinition onLongClick(@NonNull Function3<? super GameFacade, ? super Integer, Object, Unit> listener);
}
