package app.board;

import app.function.Function1;
import jvm.LambdaBase;
import cn.garlavik.aq.core.GameController;
import runtime.Unit;

public final class PathSelectListener extends LambdaBase implements Function1 {
    public final HawkSegment owner;

    public PathSelectListener(HawkSegment hawkSegment) {
        super(1);
        this.owner = hawkSegment;
    }

    @Override
    public final Object invoke(Object obj) {
        String path = (String) obj;
        ((GameController) this.owner.state).gameData.savePath = path;
        return Unit.INSTANCE;
    }
}
