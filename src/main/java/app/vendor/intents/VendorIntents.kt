package app.vendor.intents

import android.content.Context

/**
 * The screens of one maker's system manager where the user lets the app start and run in the
 * background: (package, activity) pairs, tried in order until one opens.
 */
abstract class VendorIntents(val context: Context) {
    abstract fun intents(): List<Pair<String, String>>
}

class HuaweiIntents(context: Context) : VendorIntents(context) {
    override fun intents(): List<Pair<String, String>> = listOf(
        Pair("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        Pair("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")
    )
}

class XiaomiIntents(context: Context) : VendorIntents(context) {
    override fun intents(): List<Pair<String, String>> = listOf(
        Pair("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
    )
}

class OppoIntents(context: Context) : VendorIntents(context) {
    override fun intents(): List<Pair<String, String>> = listOf(
        Pair("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        Pair("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity")
    )
}

class VivoIntents(context: Context) : VendorIntents(context) {
    override fun intents(): List<Pair<String, String>> = listOf(
        Pair("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        Pair("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity")
    )
}

class SamsungIntents(context: Context) : VendorIntents(context) {
    override fun intents(): List<Pair<String, String>> = listOf(
        Pair("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"),
        Pair("com.samsung.android.sm", "com.samsung.android.sm.ui.battery.BatteryActivity")
    )
}

/** Other makers have no such screen: the user is told where to look. */
class OthersIntents(context: Context) : VendorIntents(context) {
    override fun intents(): List<Pair<String, String>> = emptyList()
}
