/*
 * Settings for running the engine locally: a weight file path, a thread count, a PDA value, which
 * engine variant to use and the wide root noise, all stored as Gson-mapped public fields. clone
 * relies on Object.clone, a field-by-field copy that suits fields that are all primitives or
 * Strings. equals and hashCode cover the same five fields.
 */
package cn.garlavik.aq.core.engine.kata.local;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import cn.garlavik.aq.core.IConfig;

import java.io.File;
import java.util.Objects;

@Keep
public class LocalKataConfig implements IConfig {

    /**
     * These are the codes stored in mEngine.
     */
    public static final int ENGINE_KATA = 0;
    public static final int ENGINE_KATA_ACCEL = 1;

    private static final long serialVersionUID = 43L;

    @SerializedName("Weight")
    public String mWeight;

    /**
     * The defaults hold when the object is built by the default constructor and the JSON lacks the
     * key: two threads, engine ENGINE_KATA and root noise 0.04.
     */
    @SerializedName("Thread")
    public int mThread = 2;

    @SerializedName("PDA")
    public float mPDA;

    @SerializedName("Engine")
    public int mEngine = ENGINE_KATA;

    @SerializedName("WideRootNoise")
    public float mWideRootNoise = 0.04f;

    @Override
    public LocalKataConfig clone() throws CloneNotSupportedException {
        return (LocalKataConfig) super.clone();
    }

    @Override
    public String toString() {
        // Only the weight file's name is printed, not its directory; for example,
        // /data/w/net.bin.gz prints as net.bin.gz, and a null path prints null.
        return "Weight:" + (mWeight == null ? null : new File(mWeight).getName()) +
                " Thread:" + mThread +
                " PDA:" + mPDA +
                " Engine:" + mEngine +
                " WideRootNoise:" + mWideRootNoise;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocalKataConfig that = (LocalKataConfig) o;
        if (mThread != that.mThread) return false;
        if (Float.compare(that.mPDA, mPDA) != 0) return false;
        if (mEngine != that.mEngine) return false;
        if (Float.compare(that.mWideRootNoise, mWideRootNoise) != 0)
            return false;
        return Objects.equals(mWeight, that.mWeight);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal configs hash alike.
        return Objects.hash(mWeight, mThread, mPDA, mEngine, mWideRootNoise);
    }
}
