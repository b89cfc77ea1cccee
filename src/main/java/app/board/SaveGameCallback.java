package app.board;

import cn.garlavik.aq.core.GameController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The save dialog's callback for ImageClickHandler: the path the game was saved to becomes the
 * session's game file name, which the next save dialog (and its file name) starts from.
 */
public final class SaveGameCallback extends Lambda implements Function1 {
    public final ImageHolder owner;

    public SaveGameCallback(ImageHolder imageHolder) {
        super(1);
        this.owner = imageHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        String path = (String) obj;
        Intrinsics.checkNotNullParameter(path, "path");
        ((GameController) this.owner.state).gameState.gameName = path;
        return Unit.INSTANCE;
    }
}
