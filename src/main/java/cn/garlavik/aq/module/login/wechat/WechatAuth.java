/*
 * Holds the reply of the WeChat OAuth token exchange, filled by Gson through the @SerializedName
 * keys. Getters expose only the access token, its expiry, the refresh token and the openid, so the
 * scope, unionid and error fields are not read through this class.
 */
package cn.garlavik.aq.module.login.wechat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class WechatAuth implements Serializable {
    /**
     * access_token接口调用凭证
     */
    @SerializedName("access_token")
    private String accessToken;
    /**
     * access_token接口调用凭证超时时间
     */
    @SerializedName("expires_in")
    private long expiresIn;
    /**
     * 用户刷新access_token
     */
    @SerializedName("refresh_token")
    private String refreshToken;
    /**
     * 授权用户唯一标识
     */
    @SerializedName("openid")
    private String openid;
    /**
     * 用户授权的作用域
     */
    @SerializedName("scope")
    private String scope;
    /**
     * 用户统一标识
     */
    @SerializedName("unionid")
    private String unionid;
    /**
     * 请求错误返回
     */
    @SerializedName("errcode")
    private int errcode;
    /**
     * Error text paired with errcode. Gson leaves it null, and errcode 0, when the reply has no
     * such keys.
     */
    @SerializedName("errmsg")
    private String errmsg;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getOpenid() {
        return openid;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

}
