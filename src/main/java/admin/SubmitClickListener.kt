package admin

import android.view.View
import android.widget.TextView
import app.main.resetCode
import cn.garlavik.aq.R
import cn.garlavik.aq.module.admin.AdminActivity
import kotlinx.coroutines.launch

/**
 * The Admin screen's submit button: resets the code last queried (AdminActivity.activationCode)
 * on the activation server (resetCode), forced when the check box is ticked, and shows whether the
 * server took it; a request that can't be made counts as refused.
 */
class SubmitClickListener(private val activity: AdminActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val code = activity.activationCode
        val forced = activity.checkView.isChecked
        activity.launch {
            val result = runCatching { resetCode(code, forced) }.getOrNull()
            activity.findViewById<TextView>(R.id.tv_admin_result).text = if ("200" == result) "提交成功！" else "提交失败！"
        }
    }
}
