/*
 * queued work that sets one user property on the measurement service, always with overwrite on.
 */
package measurement;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class SetUserPropertyTask extends ServiceTask {
    public final ServiceContext context3;
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean overwrite;

    public SetUserPropertyTask(ServiceContext serviceContext, String origin, String name, Object value) {
        super(serviceContext, true);
        this.context3 = serviceContext;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.overwrite = true;
    }

    @Override
    public final void execute() throws RemoteException {
        AppMeasurementService service = context3.counter;
        // a service that is not yet set makes this throw, and run reports it.
        Preconditions.checkNotNull(service);
        String origin = this.origin;
        String name = this.name;
        Object value = this.value;
        // the value is boxed in an ObjectWrapper and stamped with createdAtMillis, the wall clock,
        // unlike the activity tasks, which use elapsed realtime.
        service.setUserProperty(origin, name, new ObjectWrapper<>(value), this.overwrite, this.createdAtMillis);
    }
}
