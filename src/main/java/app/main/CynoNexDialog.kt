/*
 * Builds and shows the engine-versus-engine match dialog, prefilled from the cached duel
 * configuration or, when opened from a game, from the current game state. The chosen black and
 * white engines sit in shared `Ref.ObjectRef` holders, and the think-time limits sit in mutable
 * `SizeSpec` objects, so spinners, the engine-list dialogs, the conditions dialogs and the start
 * action all read and write the same values. The `run` lambda turns the widget states into a fresh
 * `CynoNexConfig`, caches it, resets the controller when needed and starts `CynoNexActivity`.
 * `run` is handed to the Start button's listener, which is attached only after the dialog is
 * shown.
 */
package app.main

import cn.garlavik.aq.R

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.util2.CacheStore
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.module.common.Engine
import cn.garlavik.aq.module.cynonex.CynoNexActivity
import cn.garlavik.aq.module.cynonex.CynoNexConfig
import cn.garlavik.aq.module.game.GameActivity
import cn.garlavik.aq.view.PlusMinusEditText
import com.kyleduo.switchbutton.SwitchButton
import app.engine.EngineConfigResolver
import cn.garlavik.lib.base.util.InflateUtil
import extensions.ViewBinder
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.io.File
import app.ui2.ConditionsCallback
import app.ui2.setMode

object CynoNexDialog {

  @JvmStatic
  fun showDuelConfigDialog(activity: BaseActivity, controller: GameController, fromGame: Boolean) {
    var config: CynoNexConfig? = null
    // 如果有缓存, 使用缓存的配置
    if (CacheStore.fileExists(StorageDirs.directoryFor(-4), "CACHE_ENGINES_DUEL_CONFIG")) {
      config = CacheStore.readFromCache("CACHE_ENGINES_DUEL_CONFIG") as? CynoNexConfig
    }
    if (config == null) {
      config = CynoNexConfig()
    }

    var blackSelection = 0
    var whiteSelection = 0
    val engines = EngineDialogHelper.getEngines()
    // Shared holders, so the listeners created below always see the latest selection
    val blackEngine = Ref.ObjectRef<Engine>()
    blackEngine.element = config.blackEngine ?: EngineDialogHelper.engines.first() as Engine
    val whiteEngine = Ref.ObjectRef<Engine>()
    whiteEngine.element = config.whiteEngine ?: EngineDialogHelper.engines.first() as Engine
    // Counts the entries before the first engine whose config equals the remembered one. For
    // example, with engines [A, B, C] and B remembered, the count stops at 1; with no match it
    // reaches 3 and is reset to 0 below.
    for (i in engines) {
      if (i.config == blackEngine.element.config) {
        break
      }
      blackSelection++
    }
    if (blackSelection >= engines.size) {
      blackSelection = 0
    }
    // 引擎列表里显示的那个（上次对局的引擎可能已改过或删去）
    blackEngine.element = engines[blackSelection]
    for (i in engines) {
      if (i.config == whiteEngine.element.config) {
        break
      }
      whiteSelection++
    }
    if (whiteSelection >= engines.size) {
      whiteSelection = 0
    }
    whiteEngine.element = engines[whiteSelection]
    // Each spec packs four limits: width is the max think time, height the min play interval,
    // offsetX the max first playouts and offsetY the max total playouts, as `run` unpacks them.
    val blackThinkTime =
        SizeSpec(config.blackMaxThinkTime, config.blackMinPlayInterval, config.blackMaxFirstPo, config.blackMaxTotalPo, false)
    val whiteThinkTime =
        SizeSpec(config.whiteMaxThinkTime, config.whiteMinPlayInterval, config.whiteMaxFirstPo, config.whiteMaxTotalPo, false)
    val view = InflateUtil.inflate<View>(activity, R.layout.dialog_engine_duel, null, false)
    val boardSize = view.findViewById<PlusMinusEditText>(R.id.number)
    // Board sizes are limited to 9 through 19.
    boardSize.setRange(9, 19)
    val state = controller.gameState
    boardSize.number = if (fromGame) state.boardSize else config.boardSize
    val handicap = view.findViewById<Spinner>(R.id.handicap)
    // Spinner positions are stones minus one, with 0 shown for no handicap; `run` maps back as
    // position 0 to 0 and any other position to position plus one, so 3 stones show as position 2
    // and return as 3. In a game the handicap is fixed, so the spinner is disabled.
    if (fromGame) {
      handicap.isEnabled = false
      handicap.setSelection(if (state.handicapStones != 0) state.handicapStones - 1 else 0)
    } else {
      handicap.setSelection(if (config.handicap != 0) config.handicap - 1 else 0)
    }
    val komi = view.findViewById<EditText>(R.id.komi)
    komi.setText((if (fromGame) state.komi else config.komi).toString())
    ViewBinder.onClick(view.findViewById<TextView>(R.id.handicap_label)) { activity.showMessageDialogWithResId(R.string.duel_handicap_hint) }
    val rule = view.findViewById<Spinner>(R.id.rule)
    rule.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      // The first selection callback, fired for the initial `setSelection`, is skipped so the komi
      // loaded above is not overwritten. Only later user changes set the komi: position 1 gives
      // 6.5, position 2 gives 0.0 and any other gives 7.5.
      private var selectedOnce = false

      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (selectedOnce) {
          val komiText = when (position) {
            1 -> "6.5"
            2 -> "0.0"
            else -> "7.5"
          }
          komi.setText(komiText)
        }
        selectedOnce = true
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
    // Set after the listener is attached, so this call's callback is the one the `selectedOnce`
    // flag swallows.
    rule.setSelection(EngineConfigResolver.ruleIndex(if (fromGame) controller.rule else config.rule))
    ViewBinder.onClick(view.findViewById<TextView>(R.id.rule_label)) { activity.showMessageDialogWithResId(R.string.rules_of) }
    val allowResign = view.findViewById<SwitchButton>(R.id.allow_resign)
    allowResign.setCheckedImmediately(config.allowResign)
    val showHeatMap = view.findViewById<SwitchButton>(R.id.show_heat_map)
    showHeatMap.setCheckedImmediately(config.showHeatMap)
    val saveKifu = view.findViewById<RelativeLayout>(R.id.save_kifu)
    val saveKifuSwitch = view.findViewById<SwitchButton>(R.id.save_kifu_switch)
    // The save-kifu row is shown only for a fresh match, switched off; inside a game it is hidden
    // and forced on.
    if (!fromGame) {
      saveKifu.visibility = View.VISIBLE
      saveKifuSwitch.setCheckedImmediately(false)
    } else {
      saveKifu.visibility = View.GONE
      saveKifuSwitch.setCheckedImmediately(true)
    }
    val blackEngineSpinner = view.findViewById<Spinner>(R.id.black_engine)
    val blackEngineAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, engines)
    val whiteEngineSpinner = view.findViewById<Spinner>(R.id.white_engine)
    val whiteEngineAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, engines)
    blackEngineAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    blackEngineSpinner.adapter = blackEngineAdapter
    blackEngineSpinner.setSelection(blackSelection, true)
    blackEngineSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      // Writes into the shared holder, so the download button and `run` see the latest pick.
      override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        blackEngine.element = engines[position]
      }

      override fun onNothingSelected(parent: AdapterView<*>) {}
    }
    // Opens the engine list with the current black engine; the chosen engine comes back through an
    // `(Engine) -> Unit` built from the holder, adapter, spinner and list.
    ViewBinder.onClick(view.findViewById<Button>(R.id.download_black)) {
      EngineDialogHelper.showEngineList(
          activity,
          blackEngine.element,
          EngineSpinnerSelectionListener(blackEngine, blackEngineAdapter, blackEngineSpinner, engines) as (Engine) -> Unit
      )
    }
    val blackPlaySpeed = view.findViewById<TextView>(R.id.black_play_speed)
    blackPlaySpeed.text = blackThinkTime.toString()
    val blackPlaySpeedLayout = view.findViewById<LinearLayout>(R.id.black_play_speed_layout)
    // The conditions dialog edits `blackThinkTime` in place through `ConditionsCallback`, which
    // also gets the label that shows the spec's text.
    ViewBinder.onClick(view.findViewById<Button>(R.id.black_play_speed_setting)) { DialogHelper.showConditionsDialog(activity, blackThinkTime, ConditionsCallback(blackThinkTime, blackPlaySpeed)) }
    val blackStyleLayout = view.findViewById<LinearLayout>(R.id.black_style_layout)
    ViewBinder.onClick(view.findViewById<TextView>(R.id.black_style_hint)) { activity.showMessageDialogWithResId(R.string.set_style_hint) }
    val blackStyleSpinner = view.findViewById<Spinner>(R.id.black_style)
    val blackStyleAdapter = ArrayAdapter(
        activity, android.R.layout.simple_spinner_item,
        activity.resources.getStringArray(R.array.style)
    )
    blackStyleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    blackStyleSpinner.adapter = blackStyleAdapter
    // The style is stored as a plain spinner position and read back the same way in `run`.
    blackStyleSpinner.setSelection(config.blackStyle)
    val black_arrow = view.findViewById<LinearLayout>(R.id.black_arrow)
    val black_arrow_icon = view.findViewById<ImageView>(R.id.black_arrow_icon)
    // Toggling the arrow flips its selected state, rotates the icon in a coroutine on the
    // activity, and shows or hides the speed and style sections together.
    ViewBinder.onClick(black_arrow) {
      black_arrow.isSelected = !black_arrow.isSelected
      activity.launch { rotateArrow(black_arrow_icon, black_arrow) }
      if (black_arrow.isSelected) {
        blackPlaySpeedLayout.visibility = View.VISIBLE
      } else {
        blackPlaySpeedLayout.visibility = View.GONE
      }
      if (black_arrow.isSelected) {
        blackStyleLayout.visibility = View.VISIBLE
      } else {
        blackStyleLayout.visibility = View.GONE
      }
    }
    whiteEngineAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    whiteEngineSpinner.adapter = whiteEngineAdapter
    whiteEngineSpinner.setSelection(whiteSelection, true)
    whiteEngineSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        whiteEngine.element = engines[position]
      }

      override fun onNothingSelected(parent: AdapterView<*>) {}
    }
    // Same flow as the black side, using the white holder, adapter and spinner.
    ViewBinder.onClick(view.findViewById<Button>(R.id.download_white)) {
      EngineDialogHelper.showEngineList(
          activity,
          whiteEngine.element,
          EngineSpinnerSelectionHandler(whiteEngine, whiteEngineAdapter, whiteEngineSpinner, engines) as (Engine) -> Unit
      )
    }
    val whitePlaySpeed = view.findViewById<TextView>(R.id.white_play_speed)
    whitePlaySpeed.text = whiteThinkTime.toString()
    val whitePlaySpeedLayout = view.findViewById<LinearLayout>(R.id.white_play_speed_layout)
    ViewBinder.onClick(view.findViewById<Button>(R.id.white_play_speed_setting)) { DialogHelper.showConditionsDialog(activity, whiteThinkTime, ConditionsCallback(whiteThinkTime, whitePlaySpeed)) }
    val whiteStyleLayout = view.findViewById<LinearLayout>(R.id.white_style_layout)
    ViewBinder.onClick(view.findViewById<TextView>(R.id.white_style_hint)) { activity.showMessageDialogWithResId(R.string.set_style_hint) }
    val whiteStyleSpinner = view.findViewById<Spinner>(R.id.white_style)
    val whiteStyleAdapter = ArrayAdapter(
        activity, android.R.layout.simple_spinner_item,
        activity.resources.getStringArray(R.array.style)
    )
    whiteStyleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    whiteStyleSpinner.adapter = whiteStyleAdapter
    whiteStyleSpinner.setSelection(config.whiteStyle)
    val white_arrow = view.findViewById<LinearLayout>(R.id.white_arrow)
    val white_arrow_icon = view.findViewById<ImageView>(R.id.white_arrow_icon)
    // Same expand and collapse behaviour as the black arrow, for the white sections.
    ViewBinder.onClick(white_arrow) {
      white_arrow.isSelected = !white_arrow.isSelected
      activity.launch { arrowRotation(white_arrow_icon, white_arrow) }
      if (white_arrow.isSelected) {
        whitePlaySpeedLayout.visibility = View.VISIBLE
      } else {
        whitePlaySpeedLayout.visibility = View.GONE
      }
      if (white_arrow.isSelected) {
        whiteStyleLayout.visibility = View.VISIBLE
      } else {
        whiteStyleLayout.visibility = View.GONE
      }
    }
    // `kifuPath` is an optional file sent as the intent data, and `index` is sent as the seek
    // index. The config is rebuilt from the widgets rather than from `config`, so every field
    // reflects the dialog at the moment Start runs.
    val run: (String?, Int) -> Unit = { kifuPath, index ->
      val newConfig = CynoNexConfig()
      newConfig.boardSize = boardSize.number
      newConfig.handicap = if (handicap.selectedItemPosition == 0) 0 else handicap.selectedItemPosition + 1
      newConfig.rule = EngineConfigResolver.ruleFromIndex(rule.selectedItemPosition)
      val komiValue = try {
        val t = komi.text.toString()
        // Empty text falls back to 7.5.
        if (!TextUtils.isEmpty(t)) t.toFloat() else {
          7.5f
        }
      } catch (e: NumberFormatException) {
        // Unparseable text such as "abc" also falls back to 7.5 instead of aborting the start.
        e.printStackTrace()
        7.5f
      }
      newConfig.komi = komiValue
      newConfig.blackEngine = blackEngine.element
      newConfig.blackMaxThinkTime = blackThinkTime.width
      newConfig.blackMinPlayInterval = blackThinkTime.height
      newConfig.blackMaxFirstPo = blackThinkTime.offsetX
      newConfig.blackMaxTotalPo = blackThinkTime.offsetY
      newConfig.blackStyle = blackStyleSpinner.selectedItemPosition
      newConfig.whiteEngine = whiteEngine.element
      newConfig.whiteMaxThinkTime = whiteThinkTime.width
      newConfig.whiteMinPlayInterval = whiteThinkTime.height
      newConfig.whiteMaxFirstPo = whiteThinkTime.offsetX
      newConfig.whiteMaxTotalPo = whiteThinkTime.offsetY
      newConfig.whiteStyle = whiteStyleSpinner.selectedItemPosition
      newConfig.allowResign = allowResign.isChecked
      newConfig.showHeatMap = showHeatMap.isChecked

      // 存储引擎对局配置
      CacheStore.writeToCache("CACHE_ENGINES_DUEL_CONFIG", newConfig)

      if (controller.treeNavigator.session.isFinished) {
        // A finished session is refreshed on the navigator before the match activity starts.
        controller.treeNavigator.refresh()
      }
      if (controller.gameState.isModeOne) {
        // In mode one, the board style and the mode go back to 0, and the game-mode segment and
        // level button are set to position 0 when the activity is a `GameActivity`.
        controller.setBoardStyle(0)
        // 回到分析模式：工具栏、分析开关和模式按钮随之改变
        controller.setMode(0)
        (activity as? GameActivity)?.segmentOfGameMode?.run { onStateChanged(0); levelButton.selectPosition(0) }
      }
      val intent = Intent(activity, CynoNexActivity::class.java)
      intent.putExtra("KEY_ENGINES_DUEL_CONFIG", newConfig)
      intent.putExtra("KEY_SEEK_INDEX", index)
      if (kifuPath != null) {
        // The kifu file is passed as a file URI in the intent data.
        intent.data = Uri.fromFile(File(kifuPath))
      }
      activity.startActivity(intent)
    }

    // 创建对话框
    val dialogBuilder = AlertDialog.Builder(activity)
    // The title layout is inflated with a null parent, since the builder attaches it as the custom
    // title.
    val titleView = LayoutInflater.from(activity).inflate(R.layout.dialog_title, null)
    (titleView.findViewById<View>(R.id.title) as TextView).setText(R.string.engines_duel)
    dialogBuilder.setCustomTitle(titleView)
    dialogBuilder.setView(view)
    // The null listener, replaced after `show()`, keeps the button from dismissing the dialog
    // automatically; the replacement receives the dialog so it can dismiss it itself.
    dialogBuilder.setPositiveButton(R.string.start, null)
    dialogBuilder.setNegativeButton(R.string.cancel, null)
    val duelDialog = dialogBuilder.show()
    // `getButton` is called only after `show()`, because the dialog creates its buttons when it is
    // shown.
    val positiveBtn = duelDialog.getButton(AlertDialog.BUTTON_POSITIVE)
    positiveBtn.setOnClickListener(StartGameClickListener(
        boardSize, blackEngine, whiteEngine, activity,
        saveKifuSwitch, controller, run, duelDialog
    ))
  }
}
