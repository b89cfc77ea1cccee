/*
 * Parses the device-matched PATCH value as JSON into a PatchConfig. It passes null to installPatch
 * when parsing throws, then calls onDone.
 */
package app.main

import app.base.BaseActivity
import app.config.ABConfigManager
import app.json.gson
import cn.garlavik.aq.module.common.patch.PatchConfig

suspend fun BaseActivity.preloadPatch(onDone: () -> Unit) {
    // A missing value is parsed as an empty string rather than skipped.
    val value = DeviceConfigHelper.getConfigValue2("PATCH") ?: ""
    val config = try {
        gson.fromJson(value, PatchConfig::class.java)
    } catch (_: Throwable) {
        null
    }
    ABConfigManager.installPatch(this@preloadPatch, config)
    onDone()
}
