/*
 * queued work asking the measurement service for an activity's state to save, with the answer
 * going to the receiver.
 */
package measurement;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivitySaveStateTask extends ServiceTask {
    public final LifecycleCallbacks callbacks;
    public final Activity activity;
    public final BundleReceiver receiver;

    public ActivitySaveStateTask(LifecycleCallbacks callbacks, Activity activity, BundleReceiver receiver) {
        super(callbacks.context, true);
        this.callbacks = callbacks;
        this.activity = activity;
        this.receiver = receiver;
    }

    @Override
    public final void execute() throws RemoteException {
        AppMeasurementService service = this.callbacks.context.counter;
        Preconditions.checkNotNull(service);
        // the receiver is the one LifecycleCallbacks blocks on, so a reply that comes after its 50
        // ms wait is not merged.
        service.saveActivityState(new ObjectWrapper<>(this.activity), this.receiver, this.createdAtRealtime);
    }
}
