/*
 * Declares a Binder-backed service interface with a stub base class and a proxy whose asBinder
 * hands back the remote binder held in its public field.
 */
package app.ipc2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RemoteService extends IInterface {
    abstract class Stub extends Binder implements RemoteService {
        public static final int code = 0;

        public static final class Proxy implements RemoteService {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
