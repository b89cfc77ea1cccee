/*
 * Shared state for one binding: context, bound service interface, and its connection.
 */
package app.deviceid;

import android.content.Context;

import app.deviceid2.IDeviceIdService;

public final class DeviceIdHolder {
    public Context context;
    public IDeviceIdService service;
    public DeviceIdConnection connection;
}
