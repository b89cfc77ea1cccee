/*
 * Settings for reaching a remote engine: account user name and password, platform, weight, engine
 * and config names, an extra string, and a server type. All of these are Gson-mapped public
 * fields. equals and hashCode cover all eight fields, while toString shows only the platform and
 * user name.
 */
package cn.garlavik.aq.core.engine.kata.remote;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import cn.garlavik.aq.core.IConfig;

import java.util.Objects;

@Keep
public class RemoteKataConfig implements IConfig {

    /**
     * These are the server type codes stored in mType; TYPE_UNKNOWN stays in place when the JSON
     * gives no Type.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_PC = 1;
    public static final int TYPE_ZHIZI = 2;
    public static final int TYPE_GALAXY = 3;
    public static final int TYPE_COLAB = 4;

    private static final long serialVersionUID = 42L;

    @SerializedName("UserName")
    public String mUserName;

    @SerializedName("Password")
    public String mPassword;

    @SerializedName("Platform")
    public String mPlatform;

    @SerializedName("Weight")
    public String mWeight;

    @SerializedName("Engine")
    public String mEngine;

    @SerializedName("Config")
    public String mConfig;

    @SerializedName("Extra")
    public String mExtra;

    /**
     * 服务器类型，取值见 TYPE_* 常量
     */
    @SerializedName("Type")
    public int mType = TYPE_UNKNOWN;

    /**
     * Object.clone copies each field; every field is a String or an int, so the copy shares no
     * mutable state.
     */
    @Override
    public RemoteKataConfig clone() throws CloneNotSupportedException {
        return (RemoteKataConfig) super.clone();
    }

    @Override
    public String toString() {
        // The password is left out of this text; null fields print as null, so platform X with no
        // user gives "X - null".
        return mPlatform + " - " + mUserName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RemoteKataConfig that = (RemoteKataConfig) o;
        if (mType != that.mType) return false;
        // String fields use Objects.equals, so two nulls count as equal and a null never throws.
        if (!Objects.equals(mUserName, that.mUserName)) return false;
        if (!Objects.equals(mPassword, that.mPassword))
            return false;
        if (!Objects.equals(mPlatform, that.mPlatform)) return false;
        if (!Objects.equals(mWeight, that.mWeight)) return false;
        if (!Objects.equals(mEngine, that.mEngine)) return false;
        if (!Objects.equals(mConfig, that.mConfig)) return false;
        return Objects.equals(mExtra, that.mExtra);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mUserName, mPassword, mPlatform, mWeight, mEngine, mConfig, mExtra, mType);
    }
}
