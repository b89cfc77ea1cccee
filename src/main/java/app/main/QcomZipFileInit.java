/*
 * Builds the File for the qcom weight archive under filesDir. KeyNames.toFileName turns the
 * qcomWeightKey value into a file name, and ".zip" is appended to it.
 */
package app.main;

import java.io.File;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import naming.KeyNames;

public final class QcomZipFileInit extends Lambda implements Function0 {
    public static final QcomZipFileInit INSTANCE = new QcomZipFileInit(0);

    public QcomZipFileInit(int arity) {
        super(arity);
    }

    @Override // app.function.Function0
    public final Object invoke() {
        return new File(WeightFileConfig.filesDir, KeyNames.toFileName((String) WeightFileConfig.qcomWeightKey.getValue()).concat(".zip"));
    }
}
