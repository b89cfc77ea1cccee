package cn.garlavik.aq.module.game.segments;

import cn.bmob.v3.BmobObject;

/**
 * The backend's row of an activation code ("cdkey"): the device it is held on and the phone number
 * it is bound to. Logging out clears the device (GoProKeyLogoutListener); changing the phone
 * number sets the phone (GoProPhoneUpdater).
 */
public final class GoProKey extends BmobObject {
    private static final long serialVersionUID = 42;

    private String cdkey;
    private String deviceFingerprint;
    private String phone;

    public final void setCdkey(String cdkey) {
        this.cdkey = cdkey;
    }

    public final void setDeviceFingerprint(String deviceFingerprint) {
        this.deviceFingerprint = deviceFingerprint;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }
}
