package app.main;

import java.io.File;

import app.function.Function0;

import runtime.LambdaBase;

import naming.KeyNames;

public final class WeightZipFileInit extends LambdaBase implements Function0 {
    public static final WeightZipFileInit INSTANCE = new WeightZipFileInit(0);

    public WeightZipFileInit(int arity) {
        super(arity);
    }

    @Override // app.function.Function0
    public final Object invoke() {
        return new File(WeightFileConfig.filesDir, KeyNames.toFileName((String) WeightFileConfig.weightKey.getValue()).concat(".zip"));
    }
}
