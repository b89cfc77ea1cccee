/*
 * Handles a click on the engine-selection dialog button; the button index is ignored. After
 * null-checking its captured values, it reports an EventTracker event named "1033" whose count
 * parameter is the list size. It then launches ShowEngineManageCoroutine in the activity's scope,
 * passing the modify flag, the list, the selection callback and the selection holder.
 */
package app.main;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Ref.BooleanRef;
import android.content.DialogInterface;
import app.base.BaseActivity;
import app.list.ItemList;

public final class EngineSelectClickListener implements DialogInterface.OnClickListener {
    public final BooleanRef isModify;
    public final Function1 onSelected;
    public final ObjectRef selectEngine;
    public final ItemList dataSource;
    public final BaseActivity activity;

    /**
     * The BooleanRef and ObjectRef are shared holders, so the coroutine sees any changes made to
     * them after this listener was built.
     */
    public EngineSelectClickListener(ItemList dataSource, BaseActivity baseActivity, BooleanRef r_2Var, Function1 function1, ObjectRef objectRef) {
        this.dataSource = dataSource;
        this.activity = baseActivity;
        this.isModify = r_2Var;
        this.onSelected = function1;
        this.selectEngine = objectRef;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i7) {
        ItemList itemList = this.dataSource;
        Intrinsics.checkNotNullParameter(itemList, "$dataSource");
        BaseActivity baseActivity = this.activity;
        Intrinsics.checkNotNullParameter(baseActivity, "$activity");
        BooleanRef r_2Var = this.isModify;
        Intrinsics.checkNotNullParameter(r_2Var, "$isModify");
        Function1 function1 = this.onSelected;
        Intrinsics.checkNotNullParameter(function1, "$onSelected");
        ObjectRef objectRef = this.selectEngine;
        Intrinsics.checkNotNullParameter(objectRef, "$selectEngine");
        EventTracker eventTracker = new EventTracker();
        eventTracker.eventName = "1033";
        // count is the list size as a decimal string; for example, three engines give "3".
        eventTracker.addParam("count", String.valueOf(itemList.size()));
        eventTracker.report();
        // launch returns at once, and the coroutine's work runs after onClick has finished.
        BuildersKt.launch(baseActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowEngineManageCoroutine(r_2Var, baseActivity, itemList, function1, objectRef));
    }
}
