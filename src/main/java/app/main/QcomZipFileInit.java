package app.main;

import java.io.File;

import app.function.Function0;

import runtime.LambdaBase;

import naming.KeyNames;

public final class QcomZipFileInit extends LambdaBase implements Function0 {
    public static final QcomZipFileInit INSTANCE = new QcomZipFileInit(0);

    public QcomZipFileInit(int arity) {
        super(arity);
    }

    @Override // app.function.Function0
    public final Object invoke() {
        return new File(WeightFileConfig.filesDir, KeyNames.toFileName((String) WeightFileConfig.qcomWeightKey.getValue()).concat(".zip"));
    }
}
