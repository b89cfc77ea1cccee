/*
 * queued work that logs a named event with parameters to the measurement service.
 */
package measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class LogEventTask extends ServiceTask {
    public final String origin;
    public final String name;
    public final Bundle params;
    public final ServiceContext context2;
    public final Long timeoutMillis;
    public final boolean includeInternal;
    public final boolean includeMeta;

    public LogEventTask(ServiceContext eventTask, String origin, String name, Bundle params) {
        super(eventTask, true);
        this.context2 = eventTask;
        // this constructor leaves timeoutMillis null and sets both include flags to true, so every
        // task built here is logged with those settings.
        this.timeoutMillis = null;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.includeInternal = true;
        this.includeMeta = true;
    }

    @Override
    public final void execute() throws RemoteException {
        Long l = timeoutMillis;
        // with timeoutMillis null, the timestamp falls back to createdAtMillis, the wall-clock
        // time at construction.
        long m = l == null ? createdAtMillis : l;
        AppMeasurementService service = context2.counter;
        Preconditions.checkNotNull(service);
        service.logEvent(origin, name, params, includeInternal, includeMeta, m);
    }
}
