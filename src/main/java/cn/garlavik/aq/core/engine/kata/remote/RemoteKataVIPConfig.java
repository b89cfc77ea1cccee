/*
 * Holds connection details for a remote engine instance: port, device, secret, access key and
 * instance id, each a Gson-mapped String. clone makes a field-by-field copy, and equals and
 * hashCode both use all five fields.
 */
package cn.garlavik.aq.core.engine.kata.remote;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import cn.garlavik.aq.core.IConfig;

import java.util.Objects;

@Keep
public class RemoteKataVIPConfig implements IConfig {
    private static final long serialVersionUID = 42L;

    @SerializedName("Port")
    public String mPort;

    @SerializedName("Device")
    public String mDevice;

    @SerializedName("Secret")
    public String mSecret;

    @SerializedName("AccessKey")
    public String mAccessKey;

    @SerializedName("InstanceId")
    public String mInstanceId;

    @Override
    public String toString() {
        // Prints all five fields in name='value' form, so a null field appears as 'null' inside
        // the quotes.
        return "RemoteKataVIPConfig{" +
                "mPort='" + mPort + '\'' +
                ", mDevice='" + mDevice + '\'' +
                ", mSecret='" + mSecret + '\'' +
                ", mAccessKey='" + mAccessKey + '\'' +
                ", mInstanceId='" + mInstanceId + '\'' +
                '}';
    }

    @Override
    public RemoteKataVIPConfig clone() throws CloneNotSupportedException {
        // Object.clone copies the references; Strings are immutable, so the copy's fields can be
        // reassigned without touching the original.
        return (RemoteKataVIPConfig) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RemoteKataVIPConfig that = (RemoteKataVIPConfig) o;
        // Objects.equals lets null fields match each other without throwing.
        if (!Objects.equals(mPort, that.mPort)) return false;
        if (!Objects.equals(mDevice, that.mDevice)) return false;
        if (!Objects.equals(mSecret, that.mSecret)) return false;
        if (!Objects.equals(mAccessKey, that.mAccessKey)) return false;
        return Objects.equals(mInstanceId, that.mInstanceId);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal configs hash alike.
        return Objects.hash(mPort, mDevice, mSecret, mAccessKey, mInstanceId);
    }
}
