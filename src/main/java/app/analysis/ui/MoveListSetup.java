package app.analysis.ui;

import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import listener.ItemBuilder;
import listener.ListSetup;

public final class MoveListSetup extends Lambda implements Function1 {

    public final ActionFragment fragment;

    public MoveListSetup(ActionFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        ListSetup listSetup = (ListSetup) it;
        ActionFragment fragment = this.fragment;
        listSetup.setAdapter(fragment.adapter);
        SetupItemsAction setupItemsAction = new SetupItemsAction(fragment);
        ChartFactory chartFactory = ChartFactory.INSTANCE;
        ItemBuilder moveBuilder = new ItemBuilder<>(listSetup, LeelaAnalyseMove.class);
        moveBuilder.bind(new ViewHolderFactory(chartFactory), MoveBinder.INSTANCE);
        setupItemsAction.invoke(moveBuilder);
        listSetup.addItem(moveBuilder.type, 2131492982, moveBuilder);
        ItemBuilder emptyBuilder = new ItemBuilder<>(listSetup, ActionFragment.EmptyHolder.class);
        emptyBuilder.bind(MoveViewHolderFactory.INSTANCE, NoopBinder.INSTANCE);
        EmptyItemAction.INSTANCE.invoke(emptyBuilder);
        listSetup.addItem(emptyBuilder.type, 2131492983, emptyBuilder);
        return Unit.INSTANCE;
    }
}
