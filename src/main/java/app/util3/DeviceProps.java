/*
 * Holds four lazily computed integer properties and exposes the same four Lazy objects again under
 * alias field names.
 */
package app.util3;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class DeviceProps {
    /**
     * These must be declared before the aliases below. Static fields initialise in textual order,
     * so an alias placed earlier would copy null.
     */
    public static final Lazy intPropertyBLazy = LazyKt.lazy(IntPropertyB.INSTANCE);
    public static final Lazy intPropertyALazy = LazyKt.lazy(IntPropertyA.INSTANCE);
    public static final Lazy intPropertyDLazy = LazyKt.lazy(IntPropertyD.INSTANCE);
    public static final Lazy intPropertyCLazy = LazyKt.lazy(IntPropertyC.INSTANCE);

    // the names the start-up checks read the four properties under
    public static final Lazy androidIdLazy = intPropertyALazy;
    public static final Lazy platformLazy = intPropertyBLazy;
    public static final Lazy boardLazy = intPropertyCLazy;
    public static final Lazy hardwareLazy = intPropertyDLazy;
}
