/*
 * Configures the move list: the fragment's adapter becomes the data source, and two item types are
 * registered, LeelaAnalyseMove rows and ActionFragment.EmptyHolder rows, each under its own layout
 * resource.
 */
package app.analysis.ui;

import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.listener.RealItemDefinition;
import app.listener.BindingSetup;

public final class MoveListSetup extends Lambda implements Function1 {

    public final ActionFragment fragment;

    public MoveListSetup(ActionFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        BindingSetup listSetup = (BindingSetup) it;
        ActionFragment fragment = this.fragment;
        listSetup.setDataSource(fragment.adapter);
        SetupItemsAction setupItemsAction = new SetupItemsAction(fragment);
        ChartFactory chartFactory = ChartFactory.INSTANCE;
        // Move rows get views from ViewHolderFactory over ChartFactory and data from MoveBinder;
        // the binding and the click action are set before registerItem, so the registered
        // definition is complete.
        RealItemDefinition moveBuilder = new RealItemDefinition<>(listSetup, LeelaAnalyseMove.class);
        moveBuilder.setBinding(new ViewHolderFactory(chartFactory), MoveBinder.INSTANCE);
        setupItemsAction.invoke(moveBuilder);
        listSetup.registerItem(moveBuilder.className, 2131492982, moveBuilder);
        RealItemDefinition emptyBuilder = new RealItemDefinition<>(listSetup, ActionFragment.EmptyHolder.class);
        // Empty rows use a plain holder and a binder that does nothing.
        emptyBuilder.setBinding(MoveViewHolderFactory.INSTANCE, NoOpBinder.INSTANCE);
        EmptyItemAction.INSTANCE.invoke(emptyBuilder);
        listSetup.registerItem(emptyBuilder.className, 2131492983, emptyBuilder);
        return Unit.INSTANCE;
    }
}
