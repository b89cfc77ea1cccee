/*
 * Builds the general settings page and keeps its cards and value texts. createView inflates the
 * layout, fills each lateinit field, shows the stored preference as text and binds a click
 * listener. The option cards reopen a single-choice dialog on SettingsActivity through
 * showOptionPicker, passing a selection handler that holds this section. The battery card starts a
 * system request whose result comes back to BatteryOptimizationResultHandler, which reads
 * ignoreBatteryOptimizationBtn, so createView must have run before any handler or field is used.
 */
package app.boardsettings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import app.base.ActivityModule
import app.base.BaseActivity
import app.base.FragmentArgs
import app.util2.ActivityUtil
import launcher.ActivityLauncher
import app.util3.Prefs
import app.util3.ToastUtil
import app.vendor.Vendor
import app.vendor.intents.HuaweiIntents
import app.vendor.intents.OppoIntents
import app.vendor.intents.OthersIntents
import app.vendor.intents.SamsungIntents
import app.vendor.intents.VendorIntents
import app.vendor.intents.VivoIntents
import app.vendor.intents.XiaomiIntents
import cn.garlavik.aq.R
import cn.garlavik.aq.module.settings.SettingsActivity
import cn.garlavik.lib.base.util.InflateUtil
import com.google.android.material.card.MaterialCardView
import extensions.ViewBinder
import java.util.HashSet
import java.util.Locale

/**
 * Must be hosted by a SettingsActivity, since every option dialog casts activity to it.
 */
class GeneralSettingsSection(activity: BaseActivity) : ActivityModule<FragmentArgs>(activity) {
    /**
     * All the lateinit views are assigned only in createView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appLanguageCard: com.google.android.material.card.MaterialCardView
    lateinit var appLanguageText: TextView
    lateinit var ignoreBatteryOptimizationCard: com.google.android.material.card.MaterialCardView
    lateinit var ignoreBatteryOptimizationBtn: TextView
    lateinit var allowBackgroundRunningCard: com.google.android.material.card.MaterialCardView
    lateinit var allowReadClipboardCard: com.google.android.material.card.MaterialCardView
    lateinit var allowReadClipboardText: TextView
    lateinit var filePickerCard: com.google.android.material.card.MaterialCardView
    lateinit var filePickerText: TextView
    lateinit var fileSortCard: com.google.android.material.card.MaterialCardView
    lateinit var fileSortText: TextView
    lateinit var hideStatusBarCard: com.google.android.material.card.MaterialCardView
    lateinit var hideStatusBarText: TextView

    /**
     * Builds a new view on each call and reassigns every field to it, so handlers that read the
     * section's fields later see the newest views.
     */
    fun createView(): android.view.View {
        val ctx = activity
        // Inflated without a parent; the returned view is left for the caller to attach.
        val view = InflateUtil.inflate<android.view.View>(
            ctx,
            R.layout.fragment_settings_general,
            null as android.view.ViewGroup?,
            false
        )

        // The !! turns an id missing from the layout into an immediate NullPointerException here
        // rather than a later failure.
        appLanguageCard = view.findViewById<MaterialCardView>(R.id.id_fragment_settings_general_language_card)!!
        appLanguageText = view.findViewById<TextView>(R.id.id_fragment_settings_general_language_text)!!
        val langOptions = getStringArray(R.array.language_options)
        val langIndex = Prefs.getInt("KEY_APP_LANGUAGE", 0)
        // getOrNull keeps a stored index that is negative or past the array end from throwing, and
        // the text is then blank; with a three-entry array, a stored 5 shows nothing.
        appLanguageText.setText(langOptions.getOrNull(langIndex) ?: "")
        ViewBinder.onClick(appLanguageCard, object : Function1<MaterialCardView, kotlin.Unit> {
            override fun invoke(card: MaterialCardView) {
                // Re-read on each click rather than reusing langIndex, so the dialog preselects
                // whatever was stored since the page was built; the other cards below do the same.
                val idx = Prefs.getInt("KEY_APP_LANGUAGE", 0)
                showOptionPicker(
                    section = this@GeneralSettingsSection,
                    titleResId = R.string.app_language_label,
                    values = R.array.language_options,
                    selectedIndex = idx,
                    onSelect = InfoBarSegment(this@GeneralSettingsSection)
                )
            }
        })

        ignoreBatteryOptimizationCard = view.findViewById<MaterialCardView>(R.id.id_fragment_settings_general_ignore_battery_optimization_card)!!
        ignoreBatteryOptimizationBtn = view.findViewById<TextView>(R.id.id_fragment_settings_general_ignore_battery_optimization_btn)!!

        // Starts true so that below API 23, where isIgnoringBatteryOptimizations is unavailable,
        // the button shows the exempt text.
        var isIgnoringBatteryOptimizations = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val pm = ctx.getSystemService(Context.POWER_SERVICE) as PowerManager
            isIgnoringBatteryOptimizations = pm.isIgnoringBatteryOptimizations(ctx.packageName)
        }
        // When the app is not exempt, the layout's own button text stays.
        if (isIgnoringBatteryOptimizations) {
            ignoreBatteryOptimizationBtn.setText(R.string.no_optimization_prompt)
        }

        // On API 23+ without an exemption the system request opens; when already exempt, or on
        // older releases, the no_optimization_prompt toast shows instead.
        ViewBinder.onClick(ignoreBatteryOptimizationCard, object : Function1<MaterialCardView, kotlin.Unit> {
            override fun invoke(card: MaterialCardView) {
                val context = this@GeneralSettingsSection.activity
                val pkg = context.packageName
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                    if (!pm.isIgnoringBatteryOptimizations(pkg)) {
                        // The handler is created per click and learns the outcome by rechecking
                        // PowerManager, not from the result code.
                        val handler = BatteryOptimizationResultHandler(this@GeneralSettingsSection)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            try {
                                val intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                                intent.data = Uri.parse("package:$pkg")
                                // The request code comes from ActivityLauncher.nextRequestCode and
                                // is paired with the handler in ActivityUtil.startForResult.
                                context.let { ActivityUtil.startForResult(it, intent, ActivityLauncher.nextRequestCode(), handler) }
                            } catch (e: Exception) {
                                // Any exception while building or starting the request ends in the
                                // background-settings toast instead of a crash.
                                ToastUtil.showToast(context, R.string.background_settings_prompt)
                            }
                        }
                    } else {
                        ToastUtil.showToast(context, R.string.no_optimization_prompt)
                    }
                } else {
                    ToastUtil.showToast(context, R.string.no_optimization_prompt)
                }
            }
        })

        allowBackgroundRunningCard = view.findViewById<MaterialCardView>(R.id.id_fragment_settings_general_allow_background_running_card)!!

        val _btnText = view.findViewById<TextView>(R.id.id_fragment_settings_general_allow_background_running_btn)
        val _inst = this
        ViewBinder.onClick(allowBackgroundRunningCard, object : Function1<MaterialCardView, kotlin.Unit> {
            override fun invoke(card: MaterialCardView) {
                val application = _inst.activity.application
                // Locale.ROOT keeps the lowercasing independent of the device language, so "HONOR"
                // always matches "honor". Honor devices share the Huawei intents and Redmi devices
                // the Xiaomi ones; any other brand uses OthersIntents.
                val key = android.os.Build.BRAND.lowercase(Locale.ROOT)
                val vendor = when (key) {
                    "huawei" -> Vendor.HUAWEI
                    "xiaomi" -> Vendor.XIAOMI
                    "oppo" -> Vendor.OPPO
                    "vivo" -> Vendor.VIVO
                    "honor" -> Vendor.HUAWEI
                    "redmi" -> Vendor.XIAOMI
                    "samsung" -> Vendor.SAMSUNG
                    else -> Vendor.OTHERS
                }
                val vendorIntents: VendorIntents = when (vendor) {
                    Vendor.HUAWEI -> HuaweiIntents(application)
                    Vendor.XIAOMI -> XiaomiIntents(application)
                    Vendor.OPPO -> OppoIntents(application)
                    Vendor.VIVO -> VivoIntents(application)
                    Vendor.SAMSUNG -> SamsungIntents(application)
                    else -> OthersIntents(application)
                }
                // The list order is the order tried, and each pair is passed to
                // ActivityUtil.launch as two strings.
                val intents: List<Pair<String, String>> = vendorIntents.intents()
                val ctx = vendorIntents.context
                var launched = false
                // The first pair whose launch returns without throwing wins, and every Throwable
                // is swallowed so a failing pair just moves on. With three pairs where the first
                // throws and the second succeeds, the third is never tried.
                for (pair in intents) {
                    try {
                        ActivityUtil.launch(ctx, pair.first, pair.second)
                        launched = true
                        break
                    } catch (e: Throwable) {}
                }
                if (!launched) {
                    // Fall back to the packages alone; prompt only if none of them opens
                    var opened = false
                    // Collecting into a HashSet tries each distinct first string once, in no
                    // guaranteed order; pairs (A,x), (A,y), (B,z) give two attempts, A and B.
                    for (action in intents.mapTo(HashSet()) { it.first }) {
                        try {
                            // tryLaunch reports success as a boolean, so both a false return and a
                            // thrown error move on to the next string.
                            if (ActivityUtil.tryLaunch(ctx, action)) {
                                opened = true
                                break
                            }
                        } catch (e: Throwable) {}
                    }
                    // The toast appears only when neither loop opened anything, which includes a
                    // vendor list with no pairs.
                    if (!opened) {
                        ToastUtil.showToast(_inst.activity, R.string.background_settings_prompt)
                    }
                }
            }
        })

        allowReadClipboardCard = view.findViewById<MaterialCardView>(R.id.id_fragment_settings_general_allow_read_clipboard_card)!!
        allowReadClipboardCard.visibility = View.GONE
        allowReadClipboardText = view.findViewById<TextView>(R.id.id_fragment_settings_general_allow_read_clipboard_text)!!
        val allowArr = getStringArray(R.array.allow_not_allow)
        val allowPrefs = Prefs.sharedPreferences
        val allowKey = "KEY_ALLOW_READ_CLIPBOARD"
        // A stored true (the default here) maps to index 0 of allow_not_allow and false to index
        // 1.
        val allowValue = allowPrefs.getBoolean(allowKey, true)
        val _allowIdx = if (allowValue) 0 else 1
        allowReadClipboardText.setText(allowArr.getOrNull(_allowIdx) ?: "")
        ViewBinder.onClick(allowReadClipboardCard, object : Function1<MaterialCardView, kotlin.Unit> {
            override fun invoke(card: MaterialCardView) {
                val allowValue = Prefs.sharedPreferences.getBoolean("KEY_ALLOW_READ_CLIPBOARD", true)
                val allowIdx = if (allowValue) 0 else 1
                showOptionPicker(
                    section = this@GeneralSettingsSection,
                    titleResId = R.string.read_clipboard,
                    values = R.array.allow_not_allow,
                    selectedIndex = allowIdx,
                    onSelect = ClipboardSelectionHandler(this@GeneralSettingsSection)
                )
            }
        })

        filePickerCard = view.findViewById<MaterialCardView>(R.id.id_fragment_settings_general_file_picker_card)!!
        filePickerText = view.findViewById<TextView>(R.id.id_fragment_settings_general_file_picker_text)!!
        val fileOptions = getStringArray(R.array.file_picker_options)
        // The file picker defaults to index 1, not 0, when nothing is stored.
        val fileIdx = Prefs.getInt("KEY_FILE_PICKER", 1)
        filePickerText.setText(fileOptions.getOrNull(fileIdx) ?: "")
        ViewBinder.onClick(filePickerCard, object : Function1<MaterialCardView, kotlin.Unit> {
            override fun invoke(card: MaterialCardView) {
                val idx = Prefs.getInt("KEY_FILE_PICKER", 1)
                showOptionPicker(
                    section = this@GeneralSettingsSection,
                    titleResId = R.string.file_picker_settings,
                    values = R.array.file_picker_options,
                    selectedIndex = idx,
                    onSelect = FilePickerSelectionHandler(this@GeneralSettingsSection)
                )
            }
        })

        fileSortCard = view.findViewById<MaterialCardView>(R.id.id_fragment_settings_general_file_sort_card)!!
        fileSortText = view.findViewById<TextView>(R.id.id_fragment_settings_general_file_sort_text)!!
        val sortOptions = getStringArray(R.array.file_sort)
        val sortIdx = Prefs.getInt("KEY_FILE_SORT", 0)
        fileSortText.setText(sortOptions.getOrNull(sortIdx) ?: "")
        ViewBinder.onClick(fileSortCard, object : Function1<MaterialCardView, kotlin.Unit> {
            override fun invoke(card: MaterialCardView) {
                val idx = Prefs.getInt("KEY_FILE_SORT", 0)
                showOptionPicker(
                    section = this@GeneralSettingsSection,
                    titleResId = R.string.file_sort_settings,
                    values = R.array.file_sort,
                    selectedIndex = idx,
                    onSelect = FileSortSelectionHandler(this@GeneralSettingsSection)
                )
            }
        })

        hideStatusBarCard = view.findViewById<MaterialCardView>(R.id.id_fragment_settings_general_hide_status_bar_card)!!
        hideStatusBarText = view.findViewById<TextView>(R.id.id_fragment_settings_general_hide_status_bar_text)!!
        val hideArr = getStringArray(R.array.allow_not_allow)
        val hidePrefs = Prefs.sharedPreferences
        val hideKey = "KEY_HIDE_STATUS_BAR"
        // Same true-to-0 mapping as the clipboard card, but an unset value reads as false, so a
        // fresh install shows index 1.
        val hideValue = hidePrefs.getBoolean(hideKey, false)
        val _hideIdx = if (hideValue) 0 else 1
        hideStatusBarText.setText(hideArr.getOrNull(_hideIdx) ?: "")
        ViewBinder.onClick(hideStatusBarCard, object : Function1<MaterialCardView, kotlin.Unit> {
            override fun invoke(card: MaterialCardView) {
                val hideValue = Prefs.sharedPreferences.getBoolean("KEY_HIDE_STATUS_BAR", false)
                val hideIdx = if (hideValue) 0 else 1
                showOptionPicker(
                    section = this@GeneralSettingsSection,
                    titleResId = R.string.hide_status_bar,
                    values = R.array.allow_not_allow,
                    selectedIndex = hideIdx,
                    onSelect = HideStatusBarSelectionHandler(this@GeneralSettingsSection)
                )
            }
        })

        return view
    }

    companion object {
        /**
         * Takes the untyped Function2 that the selection handlers implement and forwards it
         * unchanged; the activity cast throws ClassCastException if the section lives in any other
         * activity.
         */
        fun showOptionPicker(section: GeneralSettingsSection, titleResId: Int, values: Int, selectedIndex: Int, onSelect: Function2<Any?, Any?, kotlin.Unit>) {
            (section.activity as SettingsActivity).showSingleChoiceDialog(titleResId, values, selectedIndex, onSelect)
        }
    }
}
