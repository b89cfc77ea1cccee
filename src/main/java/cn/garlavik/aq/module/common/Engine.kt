/*
 * A serializable, cloneable named engine entry that wraps an IConfig, with JSON field names fixed
 * by SerializedName. equals and hashCode look only at isDefault and timestamp, so two entries with
 * different names or configs but the same flag and timestamp count as equal.
 */
package cn.garlavik.aq.module.common

import cn.garlavik.aq.core.IConfig
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Engine(@field:SerializedName("Config")
             var config: IConfig,
             @field:SerializedName("Name")
             var name: String, @field:SerializedName("IsDefault")
             var isDefault: Boolean = false, @field:SerializedName("Timestamp")
             var timestamp: Long) : Serializable, Cloneable {

    /**
     * super.clone gives a shallow copy, so config is replaced with its own clone to keep the copy
     * from sharing the config object with the original.
     */
    public override fun clone(): Engine {
        val engine = super.clone() as Engine
        engine.config = config.clone()
        return engine
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj)
            return true
        if (obj == null)
            return false
        return if (javaClass != obj.javaClass) false else {
            val other = obj as Engine?
            if (isDefault != other!!.isDefault)
                false
            else timestamp == other.timestamp
        }
    }

    override fun hashCode(): Int {
        val prime = 31
        var result = 0
        // 1231 and 1237 are the same constants that java.lang.Boolean.hashCode uses for true and
        // false.
        result = prime * result + if (isDefault) 1231 else 1237
        // Folds the 64-bit timestamp into 32 bits by XORing the high half into the low half, which
        // keeps the hash consistent with equals.
        result = prime * result + (timestamp xor timestamp.ushr(32)).toInt()
        return result
    }

    override fun toString(): String {
        return name
    }
}
