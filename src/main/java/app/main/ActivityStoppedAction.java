/*
 * Callback that ActivityTracker hands to ObserverDispatcher when the last started activity stops.
 * It tells each AppVisibilityObserver it receives that the app went to the background, passing the
 * activity that stopped.
 */
package app.main;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import lifecycle.AppVisibilityObserver;

public final class ActivityStoppedAction extends Lambda implements Function1 {
    public final Activity activity;

    public ActivityStoppedAction(Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        AppVisibilityObserver observer = (AppVisibilityObserver) o;
        // Throws at once if the dispatcher passes a null observer, before onBackground can run.
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.onBackground(this.activity);
        return Unit.INSTANCE;
    }
}
