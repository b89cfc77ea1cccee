/*
 * Adapts a MoveOrderDescendingComparator to java.util.Comparator: compare invokes the wrapped
 * two-argument function and unboxes its Number result to an int, so sorting uses descending
 * mOrder.
 */
package app.analyser;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class ComparatorFunctionHolder implements Comparator {
	public final Function2 function;

	public ComparatorFunctionHolder(MoveOrderDescendingComparator comparator) {
		this.function = comparator;
	}

	@Override
	public final int compare(Object first, Object second) {
		Function2 function = this.function;
		Intrinsics.checkNotNullParameter(function, "$tmp0");
		// The function result is boxed by the wrapped function, so it is unboxed here before it is
		// returned to the sort.
		return ((Number)function.invoke(first, second)).intValue();
	}
}
