/*
 * A mutable CreationExtras that starts with every entry of the given extras copied into its own
 * map, or with none by default.
 */
package app.extras;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ExtrasCopyHolder extends CreationExtras {
    public ExtrasCopyHolder() {
        this(CreationExtras.Empty.INSTANCE);
    }

    public ExtrasCopyHolder(CreationExtras initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        getMap$lifecycle_viewmodel_release().putAll(initialExtras.getMap$lifecycle_viewmodel_release());
    }
}
