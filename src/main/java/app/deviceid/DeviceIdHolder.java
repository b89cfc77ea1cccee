package app.deviceid;

import android.content.Context;

import idservice.DeviceIdInterface;

public final class DeviceIdHolder {
    public Context context;
    public DeviceIdInterface service;
    public DeviceIdConnection connection;
}
