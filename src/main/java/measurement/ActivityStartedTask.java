/*
 * queued work reporting that an activity started, stamped with elapsed realtime at task creation.
 */
package measurement;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityStartedTask extends ServiceTask {
    public final LifecycleCallbacks callbacks;
    public final Activity activity;

    public ActivityStartedTask(LifecycleCallbacks callbacks, Activity activity) {
        super(callbacks.context, true);
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        AppMeasurementService service = this.callbacks.context.counter;
        // if the service is null, checkNotNull throws, and ServiceTask.run catches and reports
        // that instead of calling the remote side.
        Preconditions.checkNotNull(service);
        service.onActivityStarted(new ObjectWrapper<>(this.activity), this.createdAtRealtime);
    }
}
