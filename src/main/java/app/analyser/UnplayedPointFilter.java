/*
 * A predicate on board points that returns true when the owning controller's game record has no
 * chainAt entry for the point.
 */
package app.analyser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import go.engine.BoardPoint;

public final class UnplayedPointFilter extends Lambda implements Function1 {
	public final GameController owner;

	public UnplayedPointFilter(GameController owner) {
		super(1);
		this.owner = owner;
	}

	@Override
	public final Object invoke(Object value) {
		BoardPoint point = (BoardPoint)value;
		Intrinsics.checkNotNullParameter(point, "it");
		return !owner.game.gameRecord.chainAt.containsKey(point);
	}
}
