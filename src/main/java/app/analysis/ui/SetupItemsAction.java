/*
 * Item setup step that attaches a VariationClickHandler, tied to the fragment, as the click action
 * of the item definition passed in; MoveListSetup applies it to the move rows.
 */
package app.analysis.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.listener.ItemDefinition;

public final class SetupItemsAction extends Lambda implements Function1 {

    public final ActionFragment fragment;

    public SetupItemsAction(ActionFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        ItemDefinition itemBuilder = (ItemDefinition) it;
        itemBuilder.onClick(new VariationClickHandler(fragment));
        return Unit.INSTANCE;
    }
}
