/*
 * Reads facts about the running app through the package manager, activity manager and resources of
 * the context held by AhQGoApplication.ContextHolder. Each property does its lookup again on every
 * read. Most swallow failures, print the stack trace and fall back to 0, an empty string or
 * "Default". The three channel checks read channel lowercased.
 */
@file:JvmName("AppInfo")

package app.util3

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import cn.garlavik.aq.AhQGoApplication
import java.util.Locale

//获取图标
val iconRes: Int
    get() {
        var id = 0
        try {
            val info = AhQGoApplication.ContextHolder.getContext().packageManager.getPackageInfo(AhQGoApplication.ContextHolder.getContext().packageName, 0)
            // A missing applicationInfo yields icon id 0 instead of an exception.
            id = info.applicationInfo?.icon ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return id
    }

val appLabel: String
    get() {
        var label = ""
        try {
            val info = AhQGoApplication.ContextHolder.getContext().packageManager.getPackageInfo(AhQGoApplication.ContextHolder.getContext().packageName, 0)
            val appLabelRes = info.applicationInfo?.labelRes ?: 0
            // When labelRes is 0, as with a missing applicationInfo or a label written as a
            // literal string in the manifest, getString has no resource to find and throws, so the
            // label stays empty.
            label = AhQGoApplication.ContextHolder.getContext().resources.getString(appLabelRes)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return label
    }

// 渠道标签
val channel: String
    get() {
        // AndroidManifest.xml的BMOB_CHANNEL标签
        try {
            val appInfo = AhQGoApplication.ContextHolder.getContext().packageManager.getApplicationInfo(AhQGoApplication.ContextHolder.getContext().packageName, PackageManager.GET_META_DATA)
            // GET_META_DATA is what makes metaData filled in; with no meta-data in the manifest,
            // metaData is null, the access throws and the catch leads to "Default", as a missing
            // key does.
            return appInfo.metaData.getString("BMOB_CHANNEL") ?: "Default"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return "Default"
    }

// 进程名称
val processName: String?
    get() {
        val pid = Process.myPid()
        val mActivityManager = AhQGoApplication.ContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Scans the running processes for the entry whose pid matches this process; null when none
        // matches.
        for (appProcess in mActivityManager.runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }
        return null
    }

val packageName: String
    get() {
        var packageName = ""
        try {
            val info = AhQGoApplication.ContextHolder.getContext().packageManager.getPackageInfo(AhQGoApplication.ContextHolder.getContext().packageName, 0)
            packageName = info.packageName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return packageName
    }

// 版本号
val versionCode: Int
    get() {
        var versionCode = 0
        try {
            val info = AhQGoApplication.ContextHolder.getContext().packageManager.getPackageInfo(AhQGoApplication.ContextHolder.getContext().packageName, 0)
            versionCode = info.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return versionCode
    }

/**
 * 判断某个包名是否安装过
 *
 * @param packagename 包名
 */
fun isPackageInstalled(packagename: String?): Boolean {
    try {
        // A null name fails the !! check and, like a package that isn't found, ends in the catch
        // and gives false.
        AhQGoApplication.ContextHolder.getContext().packageManager.getPackageInfo(packagename!!, 0)
        return true
    } catch (e: Exception) {
        return false
    }

}

/**
 * 是否是百度渠道
 */
val isBaiduChannel: Boolean
    get() = channel.lowercase(Locale.ROOT).contains("baidu")

/**
 * 是否是googlePlay 渠道
 */
val isGoogleChannel: Boolean
    get() = channel.lowercase(Locale.ROOT).contains("google")

/**
 * 是否是华为渠道
 */
val isHuaweiChannel: Boolean
    get() = channel.lowercase(Locale.ROOT).contains("huawei")
