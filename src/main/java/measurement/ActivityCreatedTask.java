/*
 * queued work that reports an activity's creation to the measurement service, passing on at most
 * one entry of its saved state.
 */
package measurement;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityCreatedTask extends ServiceTask {
    public final LifecycleCallbacks callbacks;
    public final Bundle savedState;
    public final Activity activity;

    public ActivityCreatedTask(LifecycleCallbacks callbacks, Bundle bundle, Activity activity) {
        super(callbacks.context, true);
        this.callbacks = callbacks;
        this.savedState = bundle;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        Bundle bundle = null;
        // a null savedState sends null; otherwise a fresh bundle is sent, holding the
        // screen-service entry only when it is present and is itself a Bundle, so other keys are
        // not forwarded.
        if (this.savedState != null) {
            Bundle bundle2 = new Bundle();
            if (this.savedState.containsKey("com.google.app_measurement.screen_service")) {
                Object obj = this.savedState.get("com.google.app_measurement.screen_service");
                if (obj instanceof Bundle) {
                    bundle2.putBundle("com.google.app_measurement.screen_service", (Bundle) obj);
                }
            }
            bundle = bundle2;
        }
        AppMeasurementService service = this.callbacks.context.counter;
        Preconditions.checkNotNull(service);
        // the timestamp is the elapsed-realtime clock read when the task was built, not when it
        // runs.
        service.logActivityCreated(new ObjectWrapper<>(this.activity), bundle, this.createdAtRealtime);
    }
}
