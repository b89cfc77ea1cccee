/*
 * Holds the login and launch settings for an engine reached over ssh: user, password, host, port
 * and the command to run, stored under capitalized keys. All five fields take part in equals and
 * hashCode, and clone copies them field by field.
 */
package cn.garlavik.aq.core.engine.leela.remote;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import cn.garlavik.aq.core.IConfig;

import java.util.Objects;

/**
 * 远程leelaz配置
 */
@Keep
public class RemoteLeelaConfig implements IConfig {

    private static final long serialVersionUID = 42L;

    @SerializedName("UserName")
    public String mUserName;

    @SerializedName("Password")
    public String mPassword;

    @SerializedName("Host")
    public String mHost;

    @SerializedName("Port")
    public int mPort;

    @SerializedName("Command")
    public String mCommand;

    @Override
    public RemoteLeelaConfig clone() throws CloneNotSupportedException {
        RemoteLeelaConfig clone = (RemoteLeelaConfig) super.clone();
        return clone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RemoteLeelaConfig that = (RemoteLeelaConfig) o;
        return mPort == that.mPort && Objects.equals(mUserName, that.mUserName) && Objects.equals(mPassword, that.mPassword) && Objects.equals(mHost, that.mHost) && Objects.equals(mCommand, that.mCommand);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields, so a partly filled config still hashes.
        return Objects.hash(mUserName, mPassword, mHost, mPort, mCommand);
    }

    @Override
    public String toString() {
        // The password is left out. Port 22, user u, host h and command leelaz give ssh -p 22 u@h
        // leelaz.
        return "ssh -p " + mPort + " " + mUserName + "@" + mHost + " " + mCommand;
    }
}
