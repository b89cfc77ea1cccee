/*
 * Serializable response for a validated code, mapped field by field through the b_2 annotation
 * keys. The one derived value is getDate, which replaces the stored date with a localised
 * "unlimited" label when times is 0.
 */
package cn.garlavik.aq.response;

import B5.b_2;

import cn.garlavik.aq.R;

import app.util3.ColorNames;

import java.io.Serializable;

public final class ValidateCodeResponse implements Serializable {

    @b_2("times")
    private int times = -1;

    @b_2("deviceId")
    private String deviceId = "";

    @b_2("phone")
    private String phone = "";

    @b_2("extra")
    private String extra = "";

    @b_2("date")
    private String date = "";

    @b_2("invited")
    private int invited;

    @b_2("award")
    private int award;

    /**
     * userId and openId have no initial value, so they stay null unless they are assigned.
     */
    @b_2("userid")
    private String userId;

    @b_2("openid")
    private String openId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDate() {
        // For example, times 0 returns the pro_type_unlimited string whatever date holds, while
        // times 3 or -1 returns the date field unchanged.
        return this.times == 0 ? ColorNames.getText(R.string.pro_type_unlimited) : date;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "ValidateCodeResponse(times=" + this.times + ", deviceId='" + this.deviceId + "', phone='" + this.phone + "', extra='" + this.extra + "', date='" + this.date + "', invited=" + this.invited + ", award=" + this.award + ", userId=" + this.userId + ", openId=" + this.openId + ")";
    }
}
