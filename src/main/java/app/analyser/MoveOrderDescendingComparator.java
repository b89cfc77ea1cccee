/*
 * Orders AnalyseMove objects by mOrder, highest first, and returns the boxed Intrinsics.compare
 * result. ComparatorFunctionHolder adapts it to Comparator.
 */
package app.analyser;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import cn.garlavik.aq.core.analyser.AnalyseMove;

public final class MoveOrderDescendingComparator extends Lambda implements Function2 {
	public static final MoveOrderDescendingComparator DESCENDING = new MoveOrderDescendingComparator(2);

	@Override
	public final Object invoke(Object first, Object second) {
		AnalyseMove move = (AnalyseMove)first;
		AnalyseMove other = (AnalyseMove)second;
		// The arguments are swapped: orders 3 and 5 give compare(5, 3) = 1, so the move with order
		// 5 sorts first.
		return Intrinsics.compare(other.mOrder, move.mOrder);
	}

	public MoveOrderDescendingComparator(int arity) {
		super(arity);
	}
}
