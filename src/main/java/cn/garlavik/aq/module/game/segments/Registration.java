/*
 * A data holder for one activation record, built on the Bmob SDK's BmobObject. Each field has a
 * plain getter and setter with no checks, so any value, null included, is stored exactly as given.
 * RegistrationState carries a matching activationCode next to an integer state, and its Companion
 * turns a state and an activation time into the text shown to the user.
 */
package cn.garlavik.aq.module.game.segments;

import cn.bmob.v3.BmobObject;

public final class Registration extends BmobObject {

    public static final Companion Companion = new Companion();
    private static final long serialVersionUID = 42;
    public static final String APP_KEY = "";

    private String appKey;
    private String fingerprint;
    private String model;
    private String activationCode;
    /**
     * Zero until set. RegistrationState.Companion.formatExpireDate reads an activateAt argument as
     * epoch milliseconds and treats zero or less as not yet activated.
     */
    private long activateAt;
    private String phoneNumber;
    private String userId;
    private String openId;
    private String uuid;

    public final long getActivateAt() {
        return activateAt;
    }

    public final String getActivationCode() {
        return activationCode;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final String getFingerprint() {
        return fingerprint;
    }

    public final String getModel() {
        return model;
    }

    public final String getOpenId() {
        return openId;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getUuid() {
        return uuid;
    }

    public final void setActivateAt(long activateAt) {
        this.activateAt = activateAt;
    }

    /**
     * RegistrationState has an activationCode field of its own, next to the state that
     * formatExpireDate reads.
     */
    public final void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public final void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setOpenId(String openId) {
        this.openId = openId;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final static class Companion {

    }
}
