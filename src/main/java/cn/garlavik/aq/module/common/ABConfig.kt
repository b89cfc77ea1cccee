/*
 * A Bmob-stored configuration record that maps a key to a value, with optional device and app
 * filter fields. isMatch decides whether the record applies to a caller by first requiring an
 * exact key match and then checking each filter field that is set. A filter left null or empty
 * acts as a wildcard, so a record with only key and value set matches every caller that asks for
 * that key.
 */
package cn.garlavik.aq.module.common

import cn.bmob.v3.BmobObject

class ABConfig : BmobObject() {

    companion object {
        private const val serialVersionUID = 43L
    }

    var key: String? = null
    var value: String? = null

    var activationCode: String? = null
    var model: String? = null
    var hardware: String? = null
    var osVersion: String? = null
    var appVersion: String? = null
    var channel: String? = null
    var phone: String? = null
    var signature: String? = null
    var language: String? = null
    var app: String? = null

    /**
     * Each filter is tested in turn and the first mismatch returns false. hardware and signature
     * are substring tests, where the caller's string must contain the stored one; every other
     * field needs exact equality. Example: stored hardware "qcom" matches a caller hardware of
     * "qcom-sm8150", but stored model "X" rejects caller model "X2".
     */
    fun isMatch(key: String, activationCode: String, model: String, hardware: String, osVersion: String, appVersion: String, channel: String, phone: String, signature: String, language: String, app: String = "app"): Boolean {
        // A record whose key is null never matches, because the key parameter is a non-null
        // String.
        if (key != this.key) {
            return false
        }

        this.activationCode?.run {
            if (this.isNotEmpty() && activationCode != this) {
                return false
            }
        }

        this.model?.run {
            if (this.isNotEmpty() && model != this) {
                return false
            }
        }

        this.hardware?.run {
            if (this.isNotEmpty() && !hardware.contains(this)) {
                return false
            }
        }

        this.osVersion?.run {
            if (this.isNotEmpty() && osVersion != this) {
                return false
            }
        }

        this.appVersion?.run {
            if (this.isNotEmpty() && appVersion != this) {
                return false
            }
        }

        this.channel?.run {
            if (this.isNotEmpty() && channel != this) {
                return false
            }
        }

        this.phone?.run {
            if (this.isNotEmpty() && phone != this) {
                return false
            }
        }

        this.signature?.run {
            if (this.isNotEmpty() && !signature.contains(this)) {
                return false
            }
        }

        this.language?.run {
            if (this.isNotEmpty() && language != this) {
                return false
            }
        }

        this.app?.run {
            if (this.isNotEmpty() && app != this) {
                return false
            }
        }

        return true
    }

    override fun toString(): String {
        return "$key($model-$hardware-$osVersion-$appVersion-$channel-$phone-$signature-$language-$app) -> $value"
    }
}
