package service

import app.main.RegistrationCache

/**
 * This install's identity for the licence check: a random [uuid] kept in the files directory
 * (GameActivity creates it on first use), and the activation code (device key) with its signature
 * as RegistrationCache keeps them.
 */
object DeviceId {
    @JvmField
    var uuid: String? = null

    @JvmStatic
    fun deviceKey(): String = RegistrationCache.INSTANCE.cdKey ?: ""

    @JvmStatic
    fun deviceKeySign(): String = RegistrationCache.INSTANCE.registrationSign ?: ""
}
