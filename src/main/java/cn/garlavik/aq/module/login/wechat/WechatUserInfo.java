/*
 * Holds a WeChat user profile reply, filled by Gson through the @SerializedName keys. The class
 * has no getters, so its only output is toString, which prints every field.
 */
package cn.garlavik.aq.module.login.wechat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson fills the private fields by reflection. Any key missing from the JSON leaves its field at
 * the Java default: null for strings and the privilege list, 0 for sex.
 */
public final class WechatUserInfo implements Serializable {
    /**
     * 普通用户的标识
     */
    @SerializedName("openid")
    private String openid;
    /**
     * 普通用户昵称
     */
    @SerializedName("nickname")
    private String nickname;
    /**
     * 普通用户性别
     */
    @SerializedName("sex")
    private int sex;
    /**
     * 普通用户个人资料填写的省份
     */
    @SerializedName("province")
    private String province;
    /**
     * 普通用户个人资料填写的城市
     */
    @SerializedName("city")
    private String city;
    /**
     * 国家
     */
    @SerializedName("country")
    private String country;
    /**
     * 用户头像
     */
    @SerializedName("headimgurl")
    private String headimgurl;
    /**
     * 用户特权信息
     */
    @SerializedName("privilege")
    private List<String> privilege;
    /**
     * 用户统一标识
     */
    @SerializedName("unionid")
    private String unionid;
    /**
     * 用户语言
     */
    @SerializedName("language")
    private String language;

    /**
     * Builds a one-line dump of all ten fields in declaration order, including the nickname and
     * avatar link. Null fields print as the text "null" through string concatenation.
     */
    @Override
    public String toString() {
        // Example: a profile with only openid "x" and sex 1 gives "WechatUserInfo(openid=x,
        // nickname=null, sex=1, ...)", with the remaining fields shown as null.
        return "WechatUserInfo(" +
                "openid=" +
                openid +
                ", nickname=" +
                nickname +
                ", sex=" +
                sex +
                ", province=" +
                province +
                ", city=" +
                city +
                ", country=" +
                country +
                ", headimgurl=" +
                headimgurl +
                ", privilege=" +
                privilege +
                ", unionid=" +
                unionid +
                ", language=" +
                language +
                ')';
    }
}
