package cn.garlavik.aq.core.engine.leela.remote;

import json.JsonName;

import androidx.annotation.Keep;

import cn.garlavik.aq.core.IConfig;

import java.util.Objects;

/**
 * 远程leelaz配置
 */
@Keep
public class RemoteLeelaConfig implements IConfig {

    private static final long serialVersionUID = 42L;

    @JsonName("UserName")
    public String mUserName;

    @JsonName("Password")
    public String mPassword;

    @JsonName("Host")
    public String mHost;

    @JsonName("Port")
    public int mPort;

    @JsonName("Command")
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
        return Objects.hash(mUserName, mPassword, mHost, mPort, mCommand);
    }

    @Override
    public String toString() {
        return "ssh -p " + mPort + " " + mUserName + "@" + mHost + " " + mCommand;
    }
}
