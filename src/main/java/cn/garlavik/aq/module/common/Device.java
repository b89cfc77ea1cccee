/*
 * Bmob-backed record describing one device installation: the app name and version, hardware and
 * signature text, an activation code, a phone number, an integrity value, and two int fields,
 * dangerous and state. Apart from its constants it is a plain data holder with a getter and setter
 * per field.
 */
package cn.garlavik.aq.module.common;

import cn.bmob.v3.BmobObject;

public final class Device extends BmobObject {
    /**
     * Each D_ value is a single distinct bit, from 1 up to 1024, eleven in all, so any set of them
     * can be ORed into one int without overlap and tested with AND; for example D_R | D_X is 5,
     * and 5 & D_X is nonzero.
     */
    public static final int D_A = 16;
    public static final int D_C = 256;
    public static final int D_D = 8;
    public static final int D_E = 64;
    public static final int D_L = 128;
    public static final int D_O = 512;
    public static final int D_P = 32;
    public static final int D_R = 1;
    public static final int D_S = 2;
    public static final int D_V = 1024;
    public static final int D_X = 4;

    /**
     * Unlike the D_ constants these are not separate bits, since 7 shares bits with 1, so they
     * compare as whole values.
     */
    public static final int STATE_B = 1;
    public static final int STATE_C = 7;
    public static final int STATE_E = 0;
    /**
     * Fixed serial version; a serialized Device stays readable only while this number is left
     * unchanged.
     */
    private static final long serialVersionUID = 42;

    /**
     * Holds no members.
     */
    public static final Companion Companion = new Companion();
    private String activationCode;
    /**
     * A new Device starts with app set to "app", every other string null, and both ints 0, so a
     * fresh state equals STATE_E.
     */
    private String app = "app";
    private String appVersion;
    private int dangerous;

    private String hardware;
    private String integrity;

    private String phoneNumber;
    private String signature;
    private int state;

    public final String getActivationCode() {
        return this.activationCode;
    }

    public final String getApp() {
        return this.app;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final int getDangerous() {
        return this.dangerous;
    }

    public final String getHardware() {
        return this.hardware;
    }

    public final String getIntegrity() {
        return this.integrity;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final int getState() {
        return this.state;
    }

    public final void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public final void setApp(String app) {
        this.app = app;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final void setDangerous(int dangerous) {
        this.dangerous = dangerous;
    }

    public final void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public final void setIntegrity(String integrity) {
        this.integrity = integrity;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public static final class Companion {
    }

}
