/*
 * Supplies row holders for the analysis-move list. Each call returns a fresh holder, so no two
 * rows share one, and the shared INSTANCE holds no state.
 */
package app.ui2;

import app.ui3.LeelaAnalyseMoveHolder;
import app.ui4.ItemHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoardStateFactory extends Lambda<ItemHolder> implements Function0<ItemHolder> {
    public static final BoardStateFactory INSTANCE = new BoardStateFactory(0);

    public BoardStateFactory(int arity) {
        super(arity);
    }

    @Override
    public ItemHolder invoke() {
        return new LeelaAnalyseMoveHolder();
    }
}
