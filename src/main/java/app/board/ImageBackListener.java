package app.board;

import app.function.Function1;
import jvm.LambdaBase;
import runtime.Unit;

public final class ImageBackListener extends LambdaBase implements Function1 {
    public final GameInfoView owner;

    public ImageBackListener(GameInfoView gameInfoView) {
        super(1);
        this.owner = gameInfoView;
    }

    @Override
    public final Object invoke(Object obj) {
        this.owner.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
