/*
 * Handles a tap on the image that opens registration details. With a cached registration key, it
 * builds a dialog listing the key, status, user id and phone number, wires the WeChat and
 * phone-change texts to their actions, and starts CodeEditor.submitRegistration for the key with
 * callbacks that share the dialog's views. It then shows the dialog with close and logout buttons.
 * With no cached key, it finishes the activity instead.
 */
package app.settings

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import coroutines.CodeEditor
import app.main.ChangePhoneAction
import app.main.LogoutClickListener
import app.main.NoOpAction3
import app.main.RegistrationCache
import app.main.RegistrationReporter
import app.main.SubmitRegistrationAction
import app.main.UserInfoViews
import app.main.WechatLoginAction
import app.util3.ColorNames
import app.util3.Prefs
import cn.garlavik.aq.R
import cn.garlavik.aq.module.settings.SettingsActivity
import extensions.bind

class UserIdClickHandler(private val activity: SettingsActivity) :
    (ImageView) -> Unit {
    override fun invoke(imageView: ImageView) {
        // An empty cdKey sends control to the else branch, which finishes the activity without
        // showing anything.
        if (RegistrationCache.INSTANCE.cdKey.isNotEmpty()) {
            val BaseActivity = this.activity
            // Created once here and handed only to the logout button's listener.
            val onShow = FinishActivityAction(BaseActivity)
            @SuppressLint("InflateParams") val inflate =
                LayoutInflater.from(BaseActivity).inflate(R.layout.dialog_registration_info, null, false)
            val id_fragment_registration_dialog_cd_key =
                inflate.findViewById<TextView>(R.id.id_fragment_registration_dialog_cd_key)
            val cdKey = RegistrationCache.INSTANCE.cdKey
            // Each label is a resource format string filled with one value through
            // ColorNames.format.
            id_fragment_registration_dialog_cd_key.setText(
                ColorNames.format(
                    R.string.cd_key_colon,
                    cdKey
                )
            )
            val id_fragment_registration_dialog_status =
                inflate.findViewById<TextView>(R.id.id_fragment_registration_dialog_status)
            id_fragment_registration_dialog_status.setText(
                ColorNames.format(
                    R.string.registration_status_colon,
                    ""
                )
            )
            val id_fragment_registration_dialog_user_id =
                inflate.findViewById<TextView>(R.id.id_fragment_registration_dialog_user_id)
            // The user id is read from KEY_USER_ID, the same key that picks the WeChat button text
            // below.
            id_fragment_registration_dialog_user_id.setText(
                ColorNames.format(
                    R.string.user_id_colon,
                    Prefs.getString("KEY_USER_ID")
                )
            )
            val id_fragment_registration_dialog_wechat_verification =
                inflate.findViewById<TextView>(R.id.id_fragment_registration_dialog_wechat_verification)
            // With no stored user id the button offers verification, otherwise unbinding;
            // WechatLoginAction receives the id and button views along with the key.
            id_fragment_registration_dialog_wechat_verification.setText(
                if (Prefs.getString("KEY_USER_ID").isEmpty()) R.string.wechat_verification else R.string.unbind_wechat
            )
            id_fragment_registration_dialog_wechat_verification.bind(
                WechatLoginAction(
                    id_fragment_registration_dialog_user_id,
                    id_fragment_registration_dialog_wechat_verification,
                    BaseActivity,
                    cdKey
                )
            )
            val id_fragment_registration_dialog_phone_number =
                inflate.findViewById<TextView>(R.id.id_fragment_registration_dialog_phone_number)
            id_fragment_registration_dialog_phone_number.setText(
                ColorNames.format(
                    R.string.registration_phone_number_colon,
                    RegistrationCache.INSTANCE.phoneNumber
                )
            )
            // The phone-change action receives the number view that was just filled.
            inflate.findViewById<TextView>(R.id.id_fragment_registration_dialog_change_phone)
                .bind(ChangePhoneAction(BaseActivity, id_fragment_registration_dialog_phone_number))
            // The same four views go to SubmitRegistrationAction and RegistrationReporter, so both
            // submission callbacks refer to this dialog's texts.
            val userInfoViews = UserInfoViews(
                id_fragment_registration_dialog_status,
                id_fragment_registration_dialog_user_id,
                id_fragment_registration_dialog_wechat_verification,
                id_fragment_registration_dialog_phone_number
            )
            val RegistrationReporter = RegistrationReporter(userInfoViews)
            // The submission is started before the dialog is built and shown.
            CodeEditor.submitRegistration(
                cdKey,
                SubmitRegistrationAction(
                    BaseActivity,
                    cdKey,
                    userInfoViews,
                    NoOpAction3.INSTANCE
                ),
                RegistrationReporter
            )
            val AlertDialogBuilder = MaterialAlertDialogBuilder(BaseActivity)
            // The custom title replaces the builder's own title view.
            @SuppressLint("InflateParams") val customTitle = LayoutInflater.from(BaseActivity)
                .inflate(R.layout.dialog_custom_title, null as ViewGroup?)
            customTitle.findViewById<TextView>(R.id.id_dialog_custom_title_title).setText(R.string.cd_key_management)
            AlertDialogBuilder.setCustomTitle(customTitle)
            AlertDialogBuilder.setView(inflate)
            // A null listener means Close only dismisses the dialog.
            AlertDialogBuilder.setNegativeButton(
                R.string.close,
                null
            )
            // Logout runs LogoutClickListener with the activity and the FinishActivityAction built
            // above.
            AlertDialogBuilder.setPositiveButton(
                R.string.logout,
                LogoutClickListener(BaseActivity, onShow)
            )
            AlertDialogBuilder.show()
        } else {
            activity.finish()
        }
    }
}
