/*
 * Stores a chosen path as the GameController's gameData.savePath. The argument must be a String;
 * nothing is checked or saved to disk here.
 */
package app.board;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import cn.garlavik.aq.core.GameController;
import kotlin.Unit;

public final class PathSelectListener extends Lambda implements Function1 {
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
