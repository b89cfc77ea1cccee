package app.main;

import K6.Function1;
import L6.Intrinsics;
import L6.ObjectRef;
import L6.r_2;
import android.content.DialogInterface;
import app.base.BaseActivity;
import app.list.ItemList;
import app.list.MutableItemList;
import com.google.android.gms.internal.ads.qb;

public final class EngineSelectClickListener implements DialogInterface.OnClickListener {
    public final r_2 isModify;
    public final Function1 onSelected;
    public final ObjectRef selectEngine;
    public final ItemList dataSource;
    public final BaseActivity activity;

    public EngineSelectClickListener(MutableItemList dataSource, BaseActivity baseActivity, r_2 r_2Var, Function1 function1, ObjectRef objectRef) {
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
        r_2 r_2Var = this.isModify;
        Intrinsics.checkNotNullParameter(r_2Var, "$isModify");
        Function1 function1 = this.onSelected;
        Intrinsics.checkNotNullParameter(function1, "$onSelected");
        ObjectRef objectRef = this.selectEngine;
        Intrinsics.checkNotNullParameter(objectRef, "$selectEngine");
        EventTracker eventTracker = new EventTracker();
        eventTracker.eventName = "1033";
        eventTracker.addParam("count", String.valueOf(itemList.size()));
        eventTracker.report();
        qb.j(baseActivity, null, new ShowEngineManageCoroutine(r_2Var, baseActivity, itemList, function1, objectRef, null), 3);
    }
}
