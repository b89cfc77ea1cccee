package app.deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import idservice.DeviceIdInterface;

public final class DeviceIdConnection implements ServiceConnection {
    public final DeviceIdHolder holder;

    public DeviceIdConnection(DeviceIdHolder deviceIdHolder) {
        this.holder = deviceIdHolder;
    }

    public final synchronized void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        DeviceIdInterface deviceIdInterface;
        DeviceIdHolder deviceIdHolder = this.holder;
        int i = DeviceIdInterface.Stub.flag;
        if (iBinder == null) {
            deviceIdInterface = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof DeviceIdInterface)) {
                DeviceIdInterface.Stub.Proxy proxy = new DeviceIdInterface.Stub.Proxy();
                proxy.remote = iBinder;
                deviceIdInterface = proxy;
            } else {
                deviceIdInterface = (DeviceIdInterface) queryLocalInterface;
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
