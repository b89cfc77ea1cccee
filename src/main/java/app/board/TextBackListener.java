/*
 * Works like ImageBackListener: any invocation makes the owning GameInfoView's activity handle a
 * back press.
 */
package app.board;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TextBackListener extends Lambda implements Function1 {
    public final GameInfoView owner;

    public TextBackListener(GameInfoView gameInfoView) {
        super(1);
        this.owner = gameInfoView;
    }

    @Override
    public final Object invoke(Object obj) {
        this.owner.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
