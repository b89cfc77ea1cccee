/*
 * A shared one-argument function that takes an index and always answers false; a non-Number
 * argument throws ClassCastException.
 */
package app.list;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IndexFalseFunction extends Lambda implements Function1 {
    public static final IndexFalseFunction INSTANCE = new IndexFalseFunction(1);

    public IndexFalseFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Boolean.FALSE;
    }
}
