package common

import android.os.Build
import app.util3.GpuInfo

/** The device description the licence is bound to: model, CPU (hardware name) and GPU (GL renderer). */
object DeviceInfo {
    @JvmStatic
    fun getModel(): String = Build.MODEL ?: ""

    @JvmStatic
    val cpuInfo: String
        get() = GpuInfo.hardwareNameLazy.value as? String ?: ""

    @JvmStatic
    val gpuInfo: String
        get() = GpuInfo.glRenderer ?: ""
}
