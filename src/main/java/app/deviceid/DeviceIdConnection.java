/*
 * Publishes a bound service's interface into a shared DeviceIdHolder: the service field is set
 * when the binding connects and cleared to null when it disconnects, so code reading the holder
 * sees the current interface or null.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.deviceid2.IDeviceIdService;

public final class DeviceIdConnection implements ServiceConnection {
    public final DeviceIdHolder holder;

    public DeviceIdConnection(DeviceIdHolder deviceIdHolder) {
        this.holder = deviceIdHolder;
    }

    /**
     * Picks the interface in three cases. A null binder gives null. A local interface under the
     * descriptor that is already an IDeviceIdService is used directly. Anything else is wrapped in
     * a Proxy over the binder.
     */
    public final synchronized void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        IDeviceIdService deviceIdInterface;
        DeviceIdHolder deviceIdHolder = this.holder;
        int i = IDeviceIdService.Stub.TRANSACTION_DEFAULT;
        if (iBinder == null) {
            deviceIdInterface = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDeviceIdService)) {
                IDeviceIdService.Stub.Proxy proxy = new IDeviceIdService.Stub.Proxy();
                proxy.remote = iBinder;
                deviceIdInterface = proxy;
            } else {
                deviceIdInterface = (IDeviceIdService) queryLocalInterface;
            }
        }
        deviceIdHolder.service = deviceIdInterface;
        this.holder.getClass();
        this.holder.getClass();
    }

    public final void onServiceDisconnected(ComponentName componentName) {
        DeviceIdHolder deviceIdHolder = this.holder;
        deviceIdHolder.service = null;
        deviceIdHolder.getClass();
    }
}
