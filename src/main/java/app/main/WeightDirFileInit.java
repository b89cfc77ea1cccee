/*
 * Initializer that builds the directory File for the weightDirPath value under filesDir. For
 * example, a path of foo/bar/v1/ yields filesDir/foo/bar/v1.
 */
package app.main;

import java.io.File;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class WeightDirFileInit extends Lambda implements Function0 {
    public static final WeightDirFileInit INSTANCE = new WeightDirFileInit(0);

    public WeightDirFileInit(int arity) {
        super(arity);
    }

    @Override // app.function.Function0
    public final Object invoke() {
        return new File(WeightFileConfig.filesDir, (String) WeightFileConfig.weightDirPath.getValue());
    }
}
