/*
 * Builds the board and analysis settings pages, each with a live preview. createBoardView draws a
 * sample game on a BoardView styled by the stored board options, and createAnalysisView draws
 * sample engine moves as a heat map. Every card shows its stored value through optionText or
 * colorText and gets a click handler through bindCard; the handlers receive this section and reach
 * the dialogs through the companion functions. The sample game and analysis are parsed lazily from
 * raw resources, once per section, and the nullable fields stay null until the matching create
 * method runs.
 */
package app.boardsettings

import analyser.engine.AnalyseCache
import android.graphics.drawable.ColorDrawable
import android.util.Pair
import android.view.View
import android.widget.TextView
import app.base.ActivityModule
import app.base.BaseActivity
import app.base.FragmentArgs
import app.image.ThemeResources
import app.imageutil.BoardCoords
import app.settings.BoardThemes
import app.util.GoUtils
import app.util2.BoardUtils
import app.util3.ColorNames
import app.util3.Prefs
import cn.garlavik.aq.R
import cn.garlavik.lib.base.util.InflateUtil
import cn.garlavik.lib.go.board.BoardView
import cn.garlavik.lib.go.view.HeatMapView
import cn.garlavik.aq.module.settings.SettingsActivity
import com.google.android.material.card.MaterialCardView
import extensions.ViewBinder
import go.engine.Board
import go.engine.Candidate
import sgf.SgfFiles
import sgf.SgfGame
import sgf.SgfNode2

/**
 * Shares the SettingsActivity precondition of its companion dialogs: a section in any other
 * activity fails with ClassCastException on its first dialog.
 */
class SettingsCardHolder(activity: BaseActivity) : ActivityModule<FragmentArgs>(activity) {
    /**
     * createBoardView fills these pairs by position. alternativeCount holds the input-method card,
     * winrateThreshold the TTS card, third display-multiple, fourth the threshold number, fifth
     * long-press seek, sixth next-branch seek, seventh first-button behaviour and eighth live
     * refresh.
     */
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
    /**
     * koLabel is set to the stone-size text, captureLabel to stone shadow, komiLabel to coordinate
     * style and handicapLabel to move-number style.
     */
    @JvmField var captureLabel: TextView? = null
    @JvmField var komiLabel: TextView? = null
    @JvmField var handicapLabel: TextView? = null
    @JvmField var backgroundImageTxt: TextView? = null
    /**
     * Kept so applyBoardTheme can redraw the preview later; it is null until createBoardView runs.
     */
    @JvmField var boardView: BoardView? = null
    /**
     * The board page's preview container, whose background follows KEY_BACKGROUND_IMAGE.
     */
    @JvmField var primaryContent: View? = null

    // The analysis page: heat-map options and the heat map that previews them
    @JvmField var pointStyleTxt: TextView? = null
    @JvmField var pointOrderTxt: TextView? = null
    @JvmField var heatMapView: HeatMapView? = null

    // The theme, stone, line-colour, marker and sound cards of the board page
    @JvmField var blackLabel: TextView? = null
    /**
     * blackLabel holds the board-theme text and whiteLabel the stone-theme text, both set in
     * createBoardView.
     */
    @JvmField var whiteLabel: TextView? = null
    @JvmField var boardLineText: TextView? = null
    @JvmField var markerColorTxt: TextView? = null
    @JvmField var putStoneSoundTxt: TextView? = null

    // The colour cards of the analysis page: the heat map's first, second, third and other points
    @JvmField var firstPointColorTxt: TextView? = null
    @JvmField var secondPointColorTxt: TextView? = null
    @JvmField var thirdPointColorTxt: TextView? = null
    @JvmField var otherPointsColorTxt: TextView? = null

    // The candidate-count card of the analysis page and the next-move card of the board page, whose
    // previews show a sample game and an engine's reading of its position (res/raw)
    @JvmField var pointCountTxt: TextView? = null
    @JvmField var nextMovePointTxt: TextView? = null
    /**
     * Parsed on first access and then shared by lastMove and showSamplePosition, so the resource
     * is read once per section.
     */
    @JvmField val sgfGame: Lazy<SgfGame> = lazy { SgfFiles.parse(rawText(R.raw.settings_preview)) }
    /** The sample game's last move, which the preview shows as the next move of the position before it. */
    @JvmField val lastMove: Lazy<SgfNode2> = lazy {
        // Follows next links from the root only, so variations are never visited; a game with just
        // a root node yields the root itself.
        var node = sgfGame.value.root
        while (node.next != null) node = node.next
        node
    }
    /**
     * Surrounding whitespace is trimmed before parsing, which happens once, when the analysis page
     * first needs it.
     */
    @JvmField val analysisInfo: Lazy<AnalyseCache> = lazy { AnalyseCache().apply { parse(rawText(R.raw.settings_preview_analysis).trim()) } }

    /**
     * use closes the stream even when reading throws; the whole resource is read into memory and
     * decoded as UTF-8.
     */
    private fun rawText(id: Int): String = activity.resources.openRawResource(id).use { it.readBytes().toString(Charsets.UTF_8) }

    /** Puts the sample game on the preview board up to its last move, and that move as the next one. */
    private fun showSamplePosition(board: BoardView) {
        // Replays the main line on a fresh Board of the game's size and then copies that board's
        // stones to the view, rather than drawing each move node directly.
        val size = sgfGame.value.boardSize
        val position = Board(size)
        var node: SgfNode2? = sgfGame.value.root
        // Stops at lastMove by identity, so that move is left off the board and shown later as a
        // forecast; nodes that are not moves, and passes, are skipped.
        while (node != null && node !== lastMove.value) {
            if (node.isMove && !node.isPass(size)) {
                val stone = Candidate()
                // Colour 1 is Black and -1 is White; the move number and display number both come
                // from the node.
                stone.color = if (node.isBlackMove) 1 else -1
                stone.point = BoardCoords.toPoint(node.move, size)
                stone.moveNumber = node.moveNumber
                stone.displayNumber = node.moveNumber
                // Each call gets its own empty set.
                position.playMove(stone, HashSet<Any>())
            }
            node = node.next
        }
        board.addStones(position.stones.iterator(), false)
        // The forecast follows the same KEY_SHOW_NEXT_NODE_POINT setting as the next-point card,
        // default true, and marks a single point whose pair carries false.
        if (Prefs.sharedPreferences.getBoolean("KEY_SHOW_NEXT_NODE_POINT", true)) {
            board.setForecasts(arrayListOf(Pair(BoardCoords.toPoint(lastMove.value.move, size), false)))
        }
    }

    private fun colorDot(color: Int): ColorDrawable {
        val drawable = ColorDrawable(color)
        // setCompoundDrawablesRelative draws the drawable at the bounds it already has, so without
        // this 12dp square the dot would have zero size.
        drawable.setBounds(0, 0, GoUtils.dpToPx(12), GoUtils.dpToPx(12))
        return drawable
    }

    /**
     * Shared by the colour cards: shows the colour's formatted text with a 12dp swatch of that
     * colour at its end.
     */
    private fun colorText(view: View, textId: Int, color: Int): TextView {
        val text = view.findViewById<TextView>(textId)!!
        text.setText(ColorNames.format(color))
        text.setCompoundDrawablesRelative(null, null, colorDot(color), null)
        return text
    }

    /** Draws the preview board with the board and stone themes now chosen. */
    fun applyBoardTheme() {
        // Reads the current board theme, board colour and stone theme from BoardUtils each time,
        // so calling it again after one of them changes redraws the preview.
        val theme = ThemeResources()
        theme.spec = BoardThemes.getBoardTheme(BoardUtils.getBoardTheme(), BoardUtils.getBoardColor())
        // The true call supplies entryOne and the false call entryTwo, both from the same stone
        // theme.
        theme.entryOne = BoardThemes.getStone(BoardUtils.getStoneTheme(), true)
        theme.entryTwo = BoardThemes.getStone(BoardUtils.getStoneTheme(), false)
        // Throws NullPointerException if called before createBoardView has set boardView.
        boardView!!.setGoTheme(theme)
    }

    /**
     * As on the general page, an index outside the array leaves the text blank.
     */
    private fun optionText(view: View, textId: Int, arrayRes: Int, index: Int): TextView {
        val text = view.findViewById<TextView>(textId)!!
        text.setText(getStringArray(arrayRes).getOrNull(index) ?: "")
        return text
    }

    /**
     * Maps a stored true to index 0 and false to 1, so the arrays it indexes are read with the
     * entry for true first; KEY_STONE_SHADOW unset, default true, returns 0.
     */
    private fun onOff(key: String, default: Boolean): Int = if (Prefs.sharedPreferences.getBoolean(key, default)) 0 else 1

    /**
     * Each call inflates a new page and replaces boardView and the text fields with its views.
     */
    fun createBoardView(): View {
        val view = InflateUtil.inflate<View>(activity, R.layout.fragment_settings_board, null as android.view.ViewGroup?, false)
        primaryContent = view.findViewById(R.id.id_fragment_settings_board_preview_content)
        // the stored texture from the start, as BackgroundImageUpdater draws a new pick
        when (Prefs.getInt("KEY_BACKGROUND_IMAGE", 1)) {
            // Stored values other than 1, 2 and 3 leave the layout's own background.
            1 -> primaryContent!!.setBackgroundResource(R.drawable.board_page_background_1)
            2 -> primaryContent!!.setBackgroundResource(R.drawable.board_page_background_2)
            3 -> primaryContent!!.setBackgroundResource(R.drawable.board_page_background_3)
        }
        val board = view.findViewById<BoardView>(R.id.id_fragment_settings_board_preview)!!
        boardView = board
        // Stone spacing is twice the stored stone-size index: the default 2 gives 4, and index 3
        // gives 6.
        board.setStoneSpace(Prefs.getInt("KEY_STONE_SIZE", 2) * 2)
        board.setStoneShadowOn(Prefs.sharedPreferences.getBoolean("KEY_STONE_SHADOW", true))
        board.setDrawCoordinateStyle(Prefs.getInt("KEY_BOARD_COORDS_STYLE", 0))
        board.setDrawNumberStyle(Prefs.getInt("KEY_MOVE_NUMBER_STYLE", 2))

        // The same KEY_STONE_SIZE index picks both the spacing above and the stone_sizes entry
        // shown here.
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
        // bindCard returns the card, so these assignments keep the card as well as its text.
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
        // Shows the raw stored number, 15 when unset, rather than an array entry.
        fourthText!!.setText(Prefs.getInt("KEY_WINRATE_CHANGE_THRESHOLD", 15).toString())
        fourthCard = bindCard(view, R.id.id_fragment_settings_board_winrate_threshold_card, WinrateThresholdClickHandler(this))
        // Line and marker colours come from BoardUtils, as do the texts of their cards below.
        board.setLineColor(BoardUtils.getBoardLineColor())
        board.setMarkerColor(BoardUtils.getMarkerColor())
        applyBoardTheme()
        val themeIndex = BoardUtils.getBoardTheme()
        val boardThemeText = optionText(view, R.id.id_fragment_settings_board_theme_text, R.array.board_theme_names, themeIndex)
        // Theme index 0 also gets a space, the board colour's name and a swatch of that colour; an
        // entry "T" with a colour named "N" reads "T N".
        if (themeIndex == 0) {
            boardThemeText.setText(boardThemeText.text.toString() + " " + ColorNames.getName(BoardUtils.getBoardColor()))
            boardThemeText.setCompoundDrawablesRelative(null, null, colorDot(BoardUtils.getBoardColor()), null)
        }
        // blackLabel keeps the board-theme text after the colour suffix has been added.
        blackLabel = boardThemeText
        bindCard(view, R.id.id_fragment_settings_board_theme_card, BoardThemeItem(this))
        whiteLabel = optionText(view, R.id.id_fragment_settings_board_stone_theme_text, R.array.stone_theme_names, BoardUtils.getStoneTheme())
        bindCard(view, R.id.id_fragment_settings_board_stone_theme_card, StoneThemeItem(this))
        boardLineText = colorText(view, R.id.id_fragment_settings_board_line_color_text, BoardUtils.getBoardLineColor())
        bindCard(view, R.id.id_fragment_settings_board_line_color_card, BoardLineColorClickHandler(this))
        markerColorTxt = colorText(view, R.id.id_fragment_settings_board_marker_color_text, BoardUtils.getMarkerColor())
        bindCard(view, R.id.id_fragment_settings_board_marker_color_card, MarkerColorClickHandler(this))
        putStoneSoundTxt = optionText(view, R.id.id_fragment_settings_board_put_stone_sound_text, R.array.put_stone_sounds, Prefs.getInt("KEY_PUT_STONE_SOUND", 1))
        bindCard(view, R.id.id_fragment_settings_board_put_stone_sound_card, PutStoneSoundClickHandler(this))
        nextMovePointTxt = optionText(view, R.id.id_fragment_settings_board_next_point_text, R.array.show_hide_options, onOff("KEY_SHOW_NEXT_NODE_POINT", true))
        bindCard(view, R.id.id_fragment_settings_board_next_point_card, NextPointVisibilityClickHandler(this))
        // Runs last, once the options and theme have been applied to the board.
        showSamplePosition(board)
        return view
    }

    fun createAnalysisView(): View {
        val view = InflateUtil.inflate<View>(activity, R.layout.fragment_settings_analysis, null as android.view.ViewGroup?, false)
        val heatMap = view.findViewById<HeatMapView>(R.id.id_fragment_settings_analysis_preview)!!
        heatMapView = heatMap
        // Style and point order are set from the same keys that pick the card texts below.
        heatMap.setHeatMapStyle(Prefs.getInt("KEY_HEAT_MAP_STYLE", 0))
        // KEY_POINT_ORDER defaults to true, which both turns order drawing on and selects index 0
        // of show_hide_options for the card.
        heatMap.setDrawOrder(Prefs.sharedPreferences.getBoolean("KEY_POINT_ORDER", true))
        pointStyleTxt = optionText(view, R.id.id_fragment_settings_analysis_heat_map_style_text, R.array.heat_map_styles, Prefs.getInt("KEY_HEAT_MAP_STYLE", 0))
        bindCard(view, R.id.id_fragment_settings_analysis_heat_map_style_card, HeatMapStyleClickHandler(this))
        pointOrderTxt = optionText(view, R.id.id_fragment_settings_analysis_point_order_text, R.array.show_hide_options, onOff("KEY_POINT_ORDER", true))
        bindCard(view, R.id.id_fragment_settings_analysis_point_order_card, PointOrderClickHandler(this))
        // Read once and used both for the card text and for how many moves the preview draws.
        val count = Prefs.getInt("KEY_ALTERNATIVE_COUNT", 12)
        pointCountTxt = view.findViewById<TextView>(R.id.id_fragment_settings_analysis_alternative_count_text)!!
        pointCountTxt!!.setText(count.toString())
        bindCard(view, R.id.id_fragment_settings_analysis_alternative_count_card, AlternativeCountClickHandler(this))
        // Moves are sorted by AnalyseMoveOrderComparator and cut to count: with 30 moves and count
        // 12 the first 12 are drawn, a count above the list size draws them all, and a negative
        // count makes take throw IllegalArgumentException.
        heatMap.setHeatMap(analysisInfo.value.moves.sortedWith(AnalyseMoveOrderComparator<Any>()).take(count))
        // Each of the three point colours has its own stored default; the other-point colour comes
        // from BoardUtils.
        val first = Prefs.getInt("KEY_FIRST_POINT_COLOR", -256)
        val second = Prefs.getInt("KEY_SECOND_POINT_COLOR", -16711936)
        val third = Prefs.getInt("KEY_THIRD_POINT_COLOR", -16711681)
        val other = BoardUtils.getOtherPointColor()
        heatMap.setFirstPointColor(first)
        heatMap.setSecondPointColor(second)
        heatMap.setThirdPointColor(third)
        heatMap.setOtherPointColor(other)
        // The cards show the same values that were just given to the heat map.
        firstPointColorTxt = colorText(view, R.id.id_fragment_settings_analysis_first_point_color_text, first)
        bindCard(view, R.id.id_fragment_settings_analysis_first_point_color_card, FirstPointColorClickHandler(this))
        secondPointColorTxt = colorText(view, R.id.id_fragment_settings_analysis_second_point_color_text, second)
        bindCard(view, R.id.id_fragment_settings_analysis_second_point_color_card, SecondPointColorClickHandler(this))
        thirdPointColorTxt = colorText(view, R.id.id_fragment_settings_analysis_third_point_color_text, third)
        bindCard(view, R.id.id_fragment_settings_analysis_third_point_color_card, ThirdPointColorClickHandler(this))
        otherPointsColorTxt = colorText(view, R.id.id_fragment_settings_analysis_other_point_color_text, other)
        bindCard(view, R.id.id_fragment_settings_analysis_other_point_color_card, OtherPointColorItem(this))
        return view
    }

    /**
     * Every handler passed in must accept a MaterialCardView: the cast is unchecked, so a handler
     * with another parameter type fails with ClassCastException only when the card is clicked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun bindCard(view: View, cardId: Int, onClick: Function1<*, *>): MaterialCardView {
        val card = view.findViewById<MaterialCardView>(cardId)!!
        ViewBinder.onClick(card, onClick as (MaterialCardView) -> kotlin.Unit)
        return card
    }

    companion object {
        /**
         * Forwards to SettingsActivity.showColorDialog, which gets the colour list, the selected
         * colour and an (Int) -> Unit callback.
         */
        @JvmStatic
        fun showColorDialog(section: SettingsCardHolder, titleResId: Int, colors: IntArray, selected: Int, onPick: (Int) -> kotlin.Unit) {
            (section.activity as SettingsActivity).showColorDialog(titleResId, colors, selected, onPick)
        }

        /**
         * Takes handlers typed (Int, CharSequence), unlike the untyped Function2 of the general
         * section's version.
         */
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
