package app.guess2;

import android.widget.ImageView;

import app.function.Function1;
import app.lang.Unit;
import app.runtime.Intrinsics;
import app.runtime.LambdaBase;

public final class BoardClickHandler extends LambdaBase implements Function1 {
    public final GuessFragment fragment;

    public BoardClickHandler(GuessFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object view) {
        Intrinsics.checkNotNullParameter((ImageView) view, "it");
        this.fragment.state.treeNavigator.navigate();
        return Unit.INSTANCE;
    }
}
