package app.main;

import android.widget.TextView;

import app.function.Function1;
import app.internal.Intrinsics;
import app.internal.LambdaBase;
import app.lang.Unit;

public final class SettingsTextBinder extends LambdaBase implements Function1 {

    public final SizeSpec source;
    public final TextView textView;

    public SettingsTextBinder(SizeSpec source, TextView textView) {
        super(1);
        this.source = source;
        this.textView = textView;
    }

    @Override
    public final Object invoke(Object item) {
        SizeSpec newSpec = (SizeSpec) item;
        Intrinsics.checkNotNullParameter(newSpec, "it");
        this.source.width = newSpec.width;
        this.source.height = newSpec.height;
        this.source.offsetX = newSpec.offsetX;
        this.source.offsetY = newSpec.offsetY;
        this.textView.setText(source.toString());
        return Unit.INSTANCE;
    }
}
