/*
 * Serializable response for a validated code, mapped field by field through the b_2 annotation
 * keys. The one derived value is getDate, which replaces the stored date with a localised
 * "unlimited" label when times is 0.
 */
package cn.garlavik.aq.response;

import com.google.gson.annotations.SerializedName;

import cn.garlavik.aq.R;

import app.util3.ColorNames;

import java.io.Serializable;

public final class ValidateCodeResponse implements Serializable {

    @SerializedName("times")
    private int times = -1;

    @SerializedName("deviceId")
    private String deviceId = "";

    @SerializedName("phone")
    private String phone = "";

    @SerializedName("extra")
    private String extra = "";

    @SerializedName("date")
    private String date = "";

    @SerializedName("invited")
    private int invited;

    @SerializedName("award")
    private int award;

    /**
     * userId and openId have no initial value, so they stay null unless they are assigned.
     */
    @SerializedName("userid")
    private String userId;

    @SerializedName("openid")
    private String openId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDate() {
        // For example, times 0 returns the pro_type_unlimited string whatever date holds, while
        // times 3 or -1 returns the date field unchanged.
        return this.times == 0 ? ColorNames.getString(R.string.pro_type_unlimited) : date;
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
