/*
 * The static block of GpuInfo, between platformNameLazy and abiArm64Lazy. It read
 * support.Initializers.create(InitTask.INSTANCE) with the result discarded: the same shape as
 * the discarded LazyKt.lazy(X.INSTANCE) calls of app/game/StoragePaths, so Initializers.create is
 * pointed at LazyKt.lazy here. No InitTask is in the tree or in a served library, and as the lazy
 * value is kept nowhere its initializer never runs, so this part stays out of the build (it is on
 * the pom's staging list).
 */
package app.util3;

import kotlin.LazyKt;

final class GpuInfoInternals {
    static {
        LazyKt.lazy(InitTask.INSTANCE);
    }
}
