/*
 * Initializer that builds the directory File for the qcomWeightDirPath value under filesDir. For
 * example, a path of foo/bar/v1/ yields filesDir/foo/bar/v1.
 */
package app.main;

import java.io.File;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class QcomDirFileInit extends Lambda implements Function0 {
    public static final QcomDirFileInit INSTANCE = new QcomDirFileInit(0);

    public QcomDirFileInit(int arity) {
        super(arity);
    }

    @Override // app.function.Function0
    public final Object invoke() {
        return new File(WeightFileConfig.filesDir, (String) WeightFileConfig.qcomWeightDirPath.getValue());
    }
}
