/*
 * Holds the settings for a local engine: a weight path, a thread count and an engine kind, stored
 * under the keys Weight, Thread and Engine. All three fields take part in equals and hashCode, and
 * clone copies them field by field.
 */
package cn.garlavik.aq.core.engine.leela.local;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import cn.garlavik.aq.core.IConfig;

import java.io.File;
import java.util.Objects;

/**
 * 本地leelaz配置
 */
@Keep
public class LocalLeelaConfig implements IConfig {

    /**
     * These are the allowed values of mEngine; nothing here checks that a stored value is one of
     * them.
     */
    public static final int ENGINE_LEELAZ = 0;

    public static final int ENGINE_SAI = 1;

    public static final int ENGINE_LEELAZ_ACCEL = 2;

    private static final long serialVersionUID = 43L;

    @SerializedName("Weight")
    public String mWeight;

    @SerializedName("Thread")
    public int mThread;

    @SerializedName("Engine")
    public int mEngine = ENGINE_LEELAZ;

    @Override
    public LocalLeelaConfig clone() throws CloneNotSupportedException {
        LocalLeelaConfig clone = (LocalLeelaConfig) super.clone();
        return clone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocalLeelaConfig that = (LocalLeelaConfig) o;
        if (mThread != that.mThread) return false;
        if (mEngine != that.mEngine) return false;
        return Objects.equals(mWeight, that.mWeight);
    }

    @Override
    public int hashCode() {
        // Example: weight null, thread 4 and engine 1 give 31*(31*0+4)+1 = 125.
        int result = mWeight != null ? mWeight.hashCode() : 0;
        result = 31 * result + mThread;
        result = 31 * result + mEngine;
        return result;
    }

    @Override
    public String toString() {
        // Only the last path segment of the weight is shown, so /a/b/w.gz prints as w.gz.
        return "Weight:" + (mWeight != null ? new File(mWeight).getName() : null) + " Thread:" + mThread + " Engine:" + mEngine;
    }
}
