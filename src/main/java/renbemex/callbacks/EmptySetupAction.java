/*
 * Supplies an item-setup step that configures nothing, for list rows that need no click or
 * long-click handlers; only a non-null item definition is checked.
 */
package renbemex.callbacks;

import app.listener.ItemDefinition;

public final class EmptySetupAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * A single shared instance is enough because the step holds no state.
     */
    public static final EmptySetupAction INSTANCE = new EmptySetupAction(1);


    public EmptySetupAction(int i) {
        super(i);
    }


    @Override
    public final Object invoke(Object obj) {
        ItemDefinition itemScope = (ItemDefinition) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$null");
        return kotlin.Unit.INSTANCE;
    }
}
