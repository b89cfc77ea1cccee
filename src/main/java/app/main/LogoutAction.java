/*
 * Clears the model field of a Registration and pushes the change to Bmob; LogoutUpdateListener
 * then runs the cd-key query on success and the sync task on failure.
 */
package app.main;

import cn.garlavik.aq.module.game.segments.Registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoutAction extends Lambda implements Function2 {
    public final Function0<Unit> onSuccess;
    public final Function0<Unit> onFailure;

    public LogoutAction(CdKeyQuery queryAction, StartSyncTask syncAction) {
        super(2);
        this.onSuccess = queryAction;
        this.onFailure = syncAction;
    }

    @Override
    public final Object invoke(Object registrationObj, Object index) {
        Registration it = (Registration) registrationObj;
        ((Number) index).intValue();
        Intrinsics.checkNotNullParameter(it, "it");
        it.setModel("");
        it.update(it.getObjectId(), new LogoutUpdateListener(onSuccess, onFailure));
        return Unit.INSTANCE;
    }
}
