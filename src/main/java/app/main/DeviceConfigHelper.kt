/*
 * Resolves device-specific feature flags. getConfigValue2 builds identity strings from
 * registration data, GPU and SoC info, app version, channel and locale. It returns the value of
 * the first ABConfig in configs that matches them. Nothing is looked up until enabled is set. The
 * hardware checks let a matched value override a built-in heuristic, and showDialog shows the
 * device configuration dialog.
 */
package app.main

import cn.garlavik.aq.R

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import app.base.BaseActivity
import androidx.appcompat.app.AlertDialog
import app.util2.Format
import app.util3.appLabel
import app.util3.GpuInfo
import android.view.LayoutInflater
import android.widget.TextView
import cn.garlavik.aq.AhQGoApplication
import cn.garlavik.aq.module.common.ABConfig
import com.umeng.cconfig.UMRemoteConfig
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

object DeviceConfigHelper {
    
    /**
     * Order matters because the first matching entry wins; copy-on-write iteration lets
     * getConfigValue2 read a snapshot while the list changes.
     */
    @JvmField
    val configs = CopyOnWriteArrayList<ABConfig>()
    /**
     * While false, getConfigValue2 returns null for every key, so each hardware check falls back
     * to its heuristic and isNoAdEnabled is false.
     */
    @JvmField
    var enabled = false
    
    @JvmStatic
    fun showDialog(activity: BaseActivity) {
        val inputDialog = AlertDialog.Builder(activity)
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_device_config, null)
        val appNameView = contentView.findViewById<TextView>(R.id.my_app_name)
        appNameView!!.text = appLabel
        inputDialog.setView(contentView)
        inputDialog.setTitle(R.string.menu_config_device)
        inputDialog.setNeutralButton(R.string.custom_close,null)
        inputDialog.setNegativeButton(R.string.menu_config_device_hint,null)
        inputDialog.setPositiveButton(R.string.check_online,FinishActivityClickListener(activity))
        inputDialog.setOnCancelListener(CancelHandler(0,activity))
        // getButton returns the buttons only after show(), so the listeners below must be attached
        // here.
        val inputQQDialog = inputDialog.show()
        // Setting the button's own click listener after show() bypasses the builder's dismissing
        // handler, so clicking keeps the dialog open.
        inputQQDialog.getButton(BUTTON_POSITIVE).setOnClickListener(PasswordToggleListener(0,activity))
        inputQQDialog.getButton(BUTTON_NEGATIVE).setOnClickListener(ViewClickListener(0,activity));
    }

    /**
     * 根据当前设备获取配置
     */
    @JvmStatic
    fun getConfigValue2(key: String): String? {
        if(!enabled){
            return null
        }
        val cdKey = RegistrationCache.INSTANCE.getCdKey()
        val platform = GpuInfo.getPlatform()
        val version = GpuInfo.getBoard()
        val hardware = GpuInfo.hardwareNameLazy.value
        val bootloader = GpuInfo.bootloaderLazy.value
        val glVendor = GpuInfo.glVendor
        val glRenderer = GpuInfo.glRenderer
        // Five fields joined by " | "; isDspSupported builds the same format for its exclusion
        // match.
        val gl = "$platform | $hardware | $bootloader | $glVendor | $glRenderer"
        val soc = GpuInfo.socLazy.value as String
        // Stays empty if the package lookup throws.
        var appVersion = ""
        try {
            val packageInfo = AhQGoApplication.instance.packageManager.getPackageInfo(AhQGoApplication.instance.packageName, 0)
            appVersion = packageInfo.versionName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val sim = RegistrationCache.INSTANCE.getPhoneNumber()
        // Composite device identity from board and three lazily read identifiers, again joined by
        // " | ".
        val id = "$version | ${GpuInfo.drmIdLazy.value} | ${GpuInfo.androidIdSourceLazy.value} | ${GpuInfo.statFsIdLazy.value}"
        val channel = app.util3.channel
        val language = Locale.getDefault().language
        // Null when no entry matches the key and device fields.
        return configs.firstOrNull { it.isMatch(key, cdKey, version, gl, soc, appVersion, channel, sim, id, language) }?.value
    }


    fun isNoAdEnabled(): Boolean {
        // Both the remote config value and the device-matched value must be exactly "true"; null
        // or any other string gives false.
        val v1 = UMRemoteConfig.getInstance().getConfigValue("ENABLE_NO_AD") == "true"
        return v1 && getConfigValue2("ENABLE_NO_AD") == "true"
    }

    @JvmStatic
    fun isHighEndKirin():Boolean {
        val v1 = getConfigValue2("HIGH_END_KIRIN")
        if(v1 != null) {
            return v1 == "true"
        }
        // Case-insensitive check; the first digit run of the platform decides, e.g. "kirin990"
        // gives 990 and true, "kirin980" gives false.
        if (GpuInfo.getPlatform().lowercase().contains("kirin")) {
            val hz = "\\d+".toRegex().findAll(GpuInfo.getPlatform()).toList()
            if (hz.isNotEmpty()) {
                // A digit run that cannot be parsed becomes 0, which fails the threshold.
                val p = Format.parseIntOr(0,hz.first().value)
                return p >= 990
            }
        }
        return false
    }

    @JvmStatic
    fun isHighEndMtk():Boolean {
        val v1 = getConfigValue2("HIGH_END_MTK")
        if(v1 != null) {
            return v1 == "true"
        }
        // For example "mt6893" parses to 6893, inside 6886..6999, so true; "mt6877" falls in
        // neither range and gives false.
        if (GpuInfo.getPlatform().lowercase().startsWith("mt")) {
            val hz = "\\d+".toRegex().findAll(GpuInfo.getPlatform()).toList()
            if (hz.isNotEmpty()) {
                val p = Format.parseIntOr(0,hz.first().value)
                return p in 6886..6999 || p in 8795..8999
            }
        }
        return false
    }

    @JvmStatic
    fun isHighEndQcom():Boolean {
        val v1 = getConfigValue2("HIGH_END_QCOM")
        if(v1 != null) {
            return v1 == "true"
        }
        // Without an override, any Qualcomm Adreno device counts as high end.
        return GpuInfo.isQualcommAdreno()
    }

    @JvmStatic
    fun isDspSupported():Boolean {
        val v1 = getConfigValue2("SUPPORT_DSP")
        if(v1 != null) {
            return v1 == "true"
        }
        // Non-Qualcomm devices never get DSP support unless the SUPPORT_DSP override says "true".
        if (GpuInfo.isQualcommAdreno()) {
            // 需要排除的设备列表
            val excludedDevices = setOf(
                "qcom | apollo | SM8250 | Qualcomm | Adreno (TM) 650",
                "qcom | lmi | SM8250 | Qualcomm | Adreno (TM) 650",
                "qcom | pineapple |  | Qualcomm | Adreno (TM) 735",
                "qcom | peridot |  | Qualcomm | Adreno (TM) 735",
                "qcom | ELP |  | Qualcomm | Adreno (TM) 735",
                "qcom | chenfeng |  | Qualcomm | Adreno (TM) 735",
                "qcom | pineapple |  | Qualcomm | Adreno (TM) 732",
            )
            // Exact string match, so an empty bootloader yields two spaces between bars, as the
            // listed entries reproduce.
            val current = "${GpuInfo.getPlatform()} | ${GpuInfo.hardwareNameLazy.value} | ${GpuInfo.bootloaderLazy.value} | ${GpuInfo.glVendor} | ${GpuInfo.glRenderer}"
            return current !in excludedDevices
        }
        return false
    }

}
