package app.analyser;

import app.function.Function1;
import app.internal.Intrinsics;
import app.internal.LambdaBase;
import go.engine.BoardPoint;

public final class UnplayedPointFilter extends LambdaBase implements Function1 {
	public final GameController owner;

	public UnplayedPointFilter(GameController owner) {
		super(1);
		this.owner = owner;
	}

	@Override
	public final Object invoke(Object value) {
		BoardPoint point = (BoardPoint)value;
		Intrinsics.checkNotNullParameter(point, "it");
		return !owner.state.board.stones.containsKey(point);
	}
}
