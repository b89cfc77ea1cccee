/*
 * Builds the File for the standard weight archive under filesDir. KeyNames.toFileName turns the
 * weightKey value into a file name, and ".zip" is appended to it.
 */
package app.main;

import java.io.File;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import naming.KeyNames;

public final class WeightZipFileInit extends Lambda implements Function0 {
    public static final WeightZipFileInit INSTANCE = new WeightZipFileInit(0);

    public WeightZipFileInit(int arity) {
        super(arity);
    }

    @Override // app.function.Function0
    public final Object invoke() {
        return new File(WeightFileConfig.filesDir, KeyNames.toFileName((String) WeightFileConfig.weightKey.getValue()).concat(".zip"));
    }
}
