/*
 * The settings screen: a back button, an account button (the activation code's dialog) and a
 * clear-cache button, page tabs (PageTabAdapter, titles from themeResIds) over the settings pages
 * (the general page ends with the way to the About screen), and the dialogs the pages open to pick
 * an option (showSingleChoiceDialog) or to type a value (showInputDialog).
 */
package cn.garlavik.aq.module.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import app.boardsettings.GeneralSettingsSection
import app.boardsettings.SettingsCardHolder
import app.settings.ClearCacheCoroutine
import app.settings.ImageViewFinishAction
import app.settings.PageTabAdapter
import app.settings.TextCallbackLambda
import app.settings.TextViewFinishAction
import app.settings.UserIdClickHandler
import app.ui3.ViewPagerAdapter
import app.util3.Prefs
import cn.garlavik.aq.R
import cn.garlavik.aq.module.about.AboutActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.color.colorChooser
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import extensions.ViewBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class SettingsActivity : BaseActivity() {
    class TextInputCallback(
        private val callback: (Int, CharSequence) -> Unit
    ) : (MaterialDialog, Int, CharSequence) -> Unit {
        override fun invoke(contextHolder: MaterialDialog, dialog: Int, text: CharSequence) {
            callback.invoke(dialog, text)
        }
    }

    lateinit var viewPager: ViewPager
    lateinit var magicIndicator: MagicIndicator
    val boardSettings = SettingsCardHolder(this)
    val generalSettings = GeneralSettingsSection(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        initView()
        setFullScreen(Prefs.sharedPreferences.getBoolean("KEY_HIDE_STATUS_BAR", false))
    }

    private fun initView() {
        @Suppress("UNCHECKED_CAST")
        ViewBinder.onClick(findViewById<ImageView>(R.id.iv_back)!!, ImageViewFinishAction(this) as (ImageView) -> Unit)
        ViewBinder.onClick(findViewById<TextView>(R.id.tv_title)!!, TextViewFinishAction(this) as (TextView) -> Unit)
        // the title bar's clear-cache button asks first, then empties the temporary, share and cache folders
        ViewBinder.onClick(findViewById<View>(R.id.tv_clear_cache)!!, { _: View ->
            showDialogWithResId(R.string.clear_cache_confirm, {}, {
                launch(Dispatchers.IO, block = ClearCacheCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
            })
        })
        // the title bar's account button opens the dialog of the stored activation code
        ViewBinder.onClick(findViewById<ImageView>(R.id.iv_user_id)!!, UserIdClickHandler(this))
        magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator)!!
        val navigator = CommonNavigator(this)
        navigator.adapter = PageTabAdapter(this)
        magicIndicator.navigator = navigator
        viewPager = findViewById<ViewPager>(R.id.view_pager)!!
        val pages = ArrayList<View>()
        pages.add(boardSettings.createBoardView())
        pages.add(boardSettings.createAnalysisView())
        val general = generalSettings.createView()
        // the general page's last card opens the About screen
        ViewBinder.onClick(general.findViewById<View>(R.id.id_fragment_settings_general_about_card)!!, { _: View -> startActivity(Intent(this, AboutActivity::class.java)) })
        pages.add(general)
        viewPager.adapter = ViewPagerAdapter(pages)
        ViewPagerHelper.bind(magicIndicator, viewPager)
    }

    fun showSingleChoiceDialog(titleResId: Int, values: Int, selectedIndex: Int, onSelect: (Int, CharSequence) -> Unit) {
        val dialog = MaterialDialog(this)
        dialog.title(titleResId)
        dialog.listItemsSingleChoice(res = values, initialSelection = selectedIndex, selection = TextInputCallback(onSelect))
        dialog.show()
    }

    fun showInputDialog(titleResId: Int, prefill: String, onInput: (CharSequence) -> Any?) {
        val dialog = MaterialDialog(this)
        dialog.title(titleResId)
        @Suppress("UNCHECKED_CAST")
        dialog.input(prefill = prefill, callback = TextCallbackLambda(onInput as (CharSequence) -> Unit) as (MaterialDialog, CharSequence) -> Unit)
        dialog.positiveButton(android.R.string.ok, null, null)
        dialog.show()
    }

    fun showColorDialog(titleResId: Int, colors: IntArray, selected: Int, onPick: (Int) -> Unit) {
        val dialog = MaterialDialog(this)
        dialog.title(titleResId)
        dialog.colorChooser(colors = colors, initialSelection = selected, selection = { _, color -> onPick(color) })
        dialog.positiveButton(android.R.string.ok, null, null)
        dialog.show()
    }

    companion object {
        @JvmField
        val themeResIds = intArrayOf(R.string.settings_tab_board, R.string.settings_tab_analysis, R.string.settings_tab_general)
    }
}
