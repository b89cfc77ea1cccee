/*
 * Looks up an activation code with validateCode and shows the outcome in the activity's tv_flag
 * view; a successful lookup also records the code on the activity.
 */
package app.admin.activation

import android.widget.TextView
import app.main.validateCode
import cn.garlavik.aq.R
import cn.garlavik.aq.module.admin.AdminActivity

/**
 * 激活码查询
 */
suspend fun queryActivationCode(code: String, activity: AdminActivity) {
    val result = validateCode(code)
    val errorCode = result?.first
    val response = result?.second
    if (response != null) {
        activity.activationCode = code
        // A blank model, phone or WeChat ID is shown with a placeholder, and the WeChat ID may
        // also be null.
        activity.findViewById<TextView>(R.id.tv_flag).text = "激活码:$code\n机型:${response.model.ifEmpty { "未激活" }}\n手机号:${response.phone.ifEmpty { "未绑定" }}\n微信ID:${response.wechatId.takeUnless { it.isNullOrEmpty() } ?: "未绑定"}\n到期时间:${response.expireTime}"
    } else {
        // Only a missing error code reaches showQueryFailure; an unlisted code still shows the
        // bare failure text.
        errorCode?.run {
            val flag = when (errorCode) {
                "602" -> "激活码不存在"
                "603" -> "激活码被禁用"
                "604" -> "激活码已过期"
                "605" -> "激活码还未激活？"
                else -> ""
            }
            activity.findViewById<TextView>(R.id.tv_flag).text = "查询失败！$flag"
        } ?: AdminActivity.showQueryFailure(activity)
    }
}
