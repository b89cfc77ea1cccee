package app.boardsettings

import android.view.View
import android.widget.TextView
import app.base.ActivityModule
import app.base.BaseActivity
import app.base.FragmentArgs
import app.util3.Prefs
import cn.garlavik.aq.R
import cn.garlavik.lib.base.util.InflateUtil
import cn.garlavik.lib.go.board.BoardView
import cn.garlavik.lib.go.view.HeatMapView
import cn.garlavik.aq.module.settings.SettingsActivity
import com.google.android.material.card.MaterialCardView
import extensions.ViewBinder

class SettingsCardHolder(activity: BaseActivity) : ActivityModule<FragmentArgs>(activity) {
    @JvmField var alternativeCountCard: com.google.android.material.card.MaterialCardView? = null
    @JvmField var alternativeCountText: TextView? = null
    @JvmField var winrateThresholdCard: com.google.android.material.card.MaterialCardView? = null
    @JvmField var winrateThresholdText: TextView? = null
    @JvmField var thirdCard: com.google.android.material.card.MaterialCardView? = null
    @JvmField var thirdText: TextView? = null
    @JvmField var fourthCard: com.google.android.material.card.MaterialCardView? = null
    @JvmField var fourthText: TextView? = null
    @JvmField var fifthCard: com.google.android.material.card.MaterialCardView? = null
    @JvmField var fifthText: TextView? = null
    @JvmField var sixthCard: com.google.android.material.card.MaterialCardView? = null
    @JvmField var sixthText: TextView? = null
    @JvmField var seventhCard: com.google.android.material.card.MaterialCardView? = null
    @JvmField var seventhText: TextView? = null
    @JvmField var eighthCard: com.google.android.material.card.MaterialCardView? = null
    @JvmField var eighthText: TextView? = null

    // The board page: option texts beside those above, and the board that previews them
    @JvmField var koLabel: TextView? = null
    @JvmField var captureLabel: TextView? = null
    @JvmField var komiLabel: TextView? = null
    @JvmField var handicapLabel: TextView? = null
    @JvmField var backgroundImageTxt: TextView? = null
    @JvmField var boardView: BoardView? = null
    @JvmField var primaryContent: View? = null

    // The analysis page: heat-map options and the heat map that previews them
    @JvmField var pointStyleTxt: TextView? = null
    @JvmField var pointOrderTxt: TextView? = null
    @JvmField var heatMapView: HeatMapView? = null

    private fun optionText(view: View, textId: Int, arrayRes: Int, index: Int): TextView {
        val text = view.findViewById<TextView>(textId)!!
        text.setText(getStringArray(arrayRes).getOrNull(index) ?: "")
        return text
    }

    private fun onOff(key: String, default: Boolean): Int = if (Prefs.sharedPreferences.getBoolean(key, default)) 0 else 1

    fun createBoardView(): View {
        val view = InflateUtil.inflate<View>(activity, R.layout.fragment_settings_board, null as android.view.ViewGroup?, false)
        primaryContent = view.findViewById(R.id.id_fragment_settings_board_preview_content)
        val board = view.findViewById<BoardView>(R.id.id_fragment_settings_board_preview)!!
        boardView = board
        board.setStoneSpace(Prefs.getInt("KEY_STONE_SIZE", 2) * 2)
        board.setStoneShadowOn(Prefs.sharedPreferences.getBoolean("KEY_STONE_SHADOW", true))
        board.setDrawCoordinateStyle(Prefs.getInt("KEY_BOARD_COORDS_STYLE", 0))
        board.setDrawNumberStyle(Prefs.getInt("KEY_MOVE_NUMBER_STYLE", 2))

        koLabel = optionText(view, R.id.id_fragment_settings_board_stone_size_text, R.array.stone_sizes, Prefs.getInt("KEY_STONE_SIZE", 2))
        bindCard(view, R.id.id_fragment_settings_board_stone_size_card, StoneSizeItem(this))
        captureLabel = optionText(view, R.id.id_fragment_settings_board_stone_shadow_text, R.array.tts_status_names, onOff("KEY_STONE_SHADOW", true))
        bindCard(view, R.id.id_fragment_settings_board_stone_shadow_card, StoneShadowItem(this))
        komiLabel = optionText(view, R.id.id_fragment_settings_board_board_coords_text, R.array.board_coords_styles, Prefs.getInt("KEY_BOARD_COORDS_STYLE", 0))
        bindCard(view, R.id.id_fragment_settings_board_board_coords_card, BoardCoordsStyleItem(this))
        handicapLabel = optionText(view, R.id.id_fragment_settings_board_move_number_text, R.array.move_number_styles, Prefs.getInt("KEY_MOVE_NUMBER_STYLE", 2))
        bindCard(view, R.id.id_fragment_settings_board_move_number_card, MoveNumberStyleItem(this))
        backgroundImageTxt = optionText(view, R.id.id_fragment_settings_board_background_image_text, R.array.background_textures, Prefs.getInt("KEY_BACKGROUND_IMAGE", 1))
        bindCard(view, R.id.id_fragment_settings_board_background_image_card, BackgroundImageItem(this))
        alternativeCountText = optionText(view, R.id.id_fragment_settings_board_input_method_text, R.array.put_stone_method, Prefs.getInt("KEY_INPUT_METHOD", 0))
        alternativeCountCard = bindCard(view, R.id.id_fragment_settings_board_input_method_card, InputMethodItem(this))
        thirdText = optionText(view, R.id.id_fragment_settings_board_display_multiple_text, R.array.tts_status_names, onOff("KEY_DISPLAY_MULTIPLE_1", false))
        thirdCard = bindCard(view, R.id.id_fragment_settings_board_display_multiple_card, DisplayMultiple1Item(this))
        fifthText = optionText(view, R.id.id_fragment_settings_board_long_press_stone_seek_text, R.array.tts_status_names, onOff("KEY_LONG_PRESS_STONE_SEEK", false))
        fifthCard = bindCard(view, R.id.id_fragment_settings_board_long_press_stone_seek_card, LongPressStoneSeekItem(this))
        sixthText = optionText(view, R.id.id_fragment_settings_board_auto_seek_next_branch_text, R.array.tts_status_names, onOff("KEY_AUTO_SEEK_NEXT_BRANCH", false))
        sixthCard = bindCard(view, R.id.id_fragment_settings_board_auto_seek_next_branch_card, AutoSeekNextBranchItem(this))
        seventhText = optionText(view, R.id.id_fragment_settings_board_first_btn_behavior_text, R.array.first_btn_behavior_names, Prefs.getInt("KEY_FIRST_BTN_BEHAVIOR", 0))
        seventhCard = bindCard(view, R.id.id_fragment_settings_board_first_btn_behavior_card, FirstBtnBehaviorItem(this))
        eighthText = optionText(view, R.id.id_fragment_settings_board_live_auto_refresh_text, R.array.tts_status_names, onOff("KEY_LIVE_AUTO_REFRESH", false))
        eighthCard = bindCard(view, R.id.id_fragment_settings_board_live_auto_refresh_card, LiveAutoRefreshItem(this))
        winrateThresholdText = optionText(view, R.id.id_fragment_settings_board_tts_text, R.array.tts_status_names, onOff("KEY_TTS_ENABLE", false))
        winrateThresholdCard = bindCard(view, R.id.id_fragment_settings_board_tts_card, TtsEnableItem(this))
        fourthText = view.findViewById<TextView>(R.id.id_fragment_settings_board_winrate_threshold_text)!!
        fourthText!!.setText(Prefs.getInt("KEY_WINRATE_CHANGE_THRESHOLD", 15).toString())
        fourthCard = bindCard(view, R.id.id_fragment_settings_board_winrate_threshold_card, WinrateThresholdClickHandler(this))
        return view
    }

    fun createAnalysisView(): View {
        val view = InflateUtil.inflate<View>(activity, R.layout.fragment_settings_analysis, null as android.view.ViewGroup?, false)
        val heatMap = view.findViewById<HeatMapView>(R.id.id_fragment_settings_analysis_preview)!!
        heatMapView = heatMap
        heatMap.setHeatMapStyle(Prefs.getInt("KEY_HEAT_MAP_STYLE", 0))
        heatMap.setDrawOrder(Prefs.sharedPreferences.getBoolean("KEY_POINT_ORDER", true))
        pointStyleTxt = optionText(view, R.id.id_fragment_settings_analysis_heat_map_style_text, R.array.heat_map_styles, Prefs.getInt("KEY_HEAT_MAP_STYLE", 0))
        bindCard(view, R.id.id_fragment_settings_analysis_heat_map_style_card, HeatMapStyleClickHandler(this))
        pointOrderTxt = optionText(view, R.id.id_fragment_settings_analysis_point_order_text, R.array.show_hide_options, onOff("KEY_POINT_ORDER", true))
        bindCard(view, R.id.id_fragment_settings_analysis_point_order_card, PointOrderClickHandler(this))
        return view
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindCard(view: View, cardId: Int, onClick: Function1<*, *>): MaterialCardView {
        val card = view.findViewById<MaterialCardView>(cardId)!!
        ViewBinder.onClick(card, onClick as (MaterialCardView) -> kotlin.Unit)
        return card
    }

    companion object {
        @JvmStatic
        fun showOptionPicker(
            section: SettingsCardHolder,
            titleResId: Int,
            values: Int,
            selectedIndex: Int,
            onSelect: (Int, CharSequence) -> kotlin.Unit
        ) {
            (section.activity as SettingsActivity).showSingleChoiceDialog(titleResId, values, selectedIndex, onSelect)
        }
    }
}
