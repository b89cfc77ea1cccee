/*
 * Configures the task grid when the list binding is set up. It picks a staggered grid layout, sets
 * the activity's helper as the data source, and registers HawkEyeTask items with a holder factory,
 * the shared bind callback and BoardSettingsScreen's extra configuration. The layout id is read
 * from a holder made by the same factory, so the registered layout and the created holders come
 * from one source.
 */
package app.hawkeye.report;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.garlavik.aq.module.hawkeye.HawkEyeTask;
import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity;

import app.listener.BindingSetup;
import app.listener.RealItemDefinition;
import app.ui4.ItemHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskListSetupLambda extends Lambda implements Function1 {
    public final HawkEyeTasksActivity activity;

    public TaskListSetupLambda(HawkEyeTasksActivity hawkEyeTasksActivity) {
        super(1);
        this.activity = hawkEyeTasksActivity;
    }

    @Override
    public Object invoke(Object obj) {
        BindingSetup bindingSetup = (BindingSetup) obj;
        Intrinsics.checkNotNullParameter(bindingSetup, "$this$setup");
        // Landscape shows five columns, portrait three.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(this.activity.getResources().getConfiguration().orientation == 2 ? 5 : 3, StaggeredGridLayoutManager.VERTICAL);
        bindingSetup.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        bindingSetup.setDataSource(this.activity.helper);
        final HawkEyeTasksActivity hawkEyeTasksActivity = this.activity;
        TaskHolderFactory taskHolderFactory = new TaskHolderFactory(hawkEyeTasksActivity);
        // One holder is requested from the factory only to read its layout id, because
        // registerItem takes that id up front.
        int layoutId = ((ItemHolder) taskHolderFactory.invoke()).layoutId();
        RealItemDefinition realItemDefinition = new RealItemDefinition(bindingSetup, HawkEyeTask.class);
        realItemDefinition.setBinding(new HolderCreator(taskHolderFactory), OnBindItemLambda.instance);
        // BoardSettingsScreen's shared instance receives the definition before registerItem, so
        // whatever it sets on the definition is already there at registration.
        BoardSettingsScreen.instance.invoke(realItemDefinition);
        bindingSetup.registerItem(realItemDefinition.className, layoutId, realItemDefinition);
        return Unit.INSTANCE;
    }
}
