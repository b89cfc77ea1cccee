/*
 * Deletes the weight file behind a row of the official list, then reports the change to the owning
 * OfficialLeelaFragment through onWeightUpdated.
 */
package app.weights.ui;

import cn.garlavik.aq.module.weight.EngineWeight;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfficialDeleteHandler extends Lambda implements Function1 {

    public final OfficialLeelaFragment fragment;

    public OfficialDeleteHandler(OfficialLeelaFragment officialLeelaFragment) {
        super(1);
        this.fragment = officialLeelaFragment;
    }

    @Override
    public final Object invoke( Object obj) {
        // The cast comes before the null check, so a non-EngineWeight argument fails with
        // ClassCastException first.
        EngineWeight engineWeight = (EngineWeight) obj;
        Intrinsics.checkNotNullParameter(engineWeight, "it");
        // A false result from File.delete is ignored, so onWeightUpdated runs even when no file
        // was deleted.
        new File(engineWeight.getTargetPath()).delete();
        fragment.onWeightUpdated(engineWeight);
        return Unit.INSTANCE;
    }
}
