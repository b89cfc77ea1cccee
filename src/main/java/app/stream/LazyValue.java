/*
 * Property delegate that computes its value on the first getValue by calling initializer, then
 * caches it. A null result throws IllegalStateException naming the property, so null is never
 * cached.
 */
package app.stream;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function0;

public final class LazyValue<T> {
    public Object value;
    public final Function0<T> initializer;

    public LazyValue(Function0<? extends T> function0) {
        Intrinsics.checkNotNullParameter(function0, "initializer");
        this.initializer = (Function0<T>)function0;
    }

    public final Object getValue(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Null means not yet computed; because null results throw, the initializer runs again on
        // every call until it returns non-null.
        if (this.value == null) {
            T invoke = this.initializer.invoke();
            if (invoke != null) {
                this.value = invoke;
            } else {
                throw new IllegalStateException("Initializer block of property " + property.getName() + " return null");
            }
        }
        return this.value;
    }
}
