/*
 * Opens a flash-analysis dialog when the image view is clicked. It logs two tracking events, loads
 * a cached FlashAnalysisConfig or falls back to a default one, and offers only engines whose
 * config is LocalKataConfig or RemoteKataConfig in a spinner. The chosen engine lives in an
 * AtomicReference that EngineSelectListener writes. NumberInputClickListener reads it on confirm,
 * together with the number input and the EngineFlashAction built from the current activity and
 * state.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import app.util2.CacheStore
import app.main.EngineDialogHelper
import app.main.EngineFlashAction
import app.main.EngineSelectListener
import app.main.EventTracker
import app.main.NumberInputClickListener
import app.main.StorageDirs
import cn.garlavik.aq.R
import cn.garlavik.aq.core.engine.kata.local.LocalKataConfig
import cn.garlavik.aq.core.engine.kata.remote.RemoteKataConfig
import cn.garlavik.aq.module.common.Engine
import cn.garlavik.aq.module.common.FlashAnalysisConfig
import cn.garlavik.aq.view.PlusMinusEditText
import cn.garlavik.lib.base.util.InflateUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.concurrent.atomic.AtomicReference

/**
 * 闪电分析
 */
class FlashAnalysisClick(val menuBar: SgfFileLoader) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        EventTracker().apply {
            mEventName = "2013"
            addParam("menu", "flash")
        }.show()
        val context = menuBar.activity
        val data = menuBar.state
        EventTracker().apply {
            mEventName = "1029"
        }.show()
        val flashAnalysisAction = EngineFlashAction(context, data)
        // The cache is read only when the file exists. A missing file and a cached object of
        // another type both end in a fresh FlashAnalysisConfig.
        val config = (if (CacheStore.fileExists(StorageDirs.directoryFor(-4), "CACHE_FLASH_ANALYSIS_CONFIG")) {
            CacheStore.readFromCache("CACHE_FLASH_ANALYSIS_CONFIG") as? FlashAnalysisConfig
        } else {
            null
        }) ?: FlashAnalysisConfig()

        // only KataGo engines support flash analysis
        val allLocalEngines = EngineDialogHelper.loadEngines()
            .filter {
                val engineConfig = it.config
                engineConfig is LocalKataConfig || engineConfig is RemoteKataConfig
            }
        // With an empty list no dialog opens, so the click does nothing beyond the two tracking
        // events.
        if (allLocalEngines.isNotEmpty()) {
            val incomingEngine = config.getEngine()
            // Becomes the index of the first engine whose config equals the saved engine's config.
            // For example, with three engines and a match on the second, the loop breaks at 1.
            var defaultSelected = 0
            for (engine in allLocalEngines) {
                if (engine.config == incomingEngine?.config) {
                    break
                }
                defaultSelected++
            }
            // With no match, or a null saved engine, the loop runs to the list size, so the first
            // engine is chosen instead.
            if (defaultSelected >= allLocalEngines.size) {
                defaultSelected = 0
            }
            val ref = AtomicReference<Engine?>()
            // Seeded before any selection event, so confirming without touching the spinner still
            // uses the preselected engine.
            ref.set(allLocalEngines[defaultSelected])
            val customTitle = InflateUtil.inflate<View>(context, R.layout.dialog_engine_pick, null, false)
            val llEngine = customTitle.findViewById<LinearLayout>(R.id.ll_engine)
            val spEngine = customTitle.findViewById<Spinner>(R.id.sp_engine)
            val engineAdapter =
                ArrayAdapter(context, android.R.layout.simple_spinner_item, allLocalEngines)
            engineAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spEngine.adapter = engineAdapter
            spEngine.setSelection(defaultSelected, true)
            spEngine.onItemSelectedListener = EngineSelectListener(ref, allLocalEngines)
            llEngine.visibility = View.VISIBLE
            val metInput = customTitle.findViewById<PlusMinusEditText>(R.id.let_input)
            // Accepts 2 or more and starts from the saved getPo() value.
            metInput.setRange(2, Int.MAX_VALUE)
            metInput.setNumber(config.getPo())
            val builder = MaterialAlertDialogBuilder(context)
            val customView = LayoutInflater.from(context).inflate(R.layout.dialog_flash_analysis, null)
            customView.findViewById<TextView>(R.id.tv_set_flash_analysis_tip)
                .setText(R.string.set_flash_analysis_tip)
            // The tip layout becomes the dialog's title and the engine-and-number layout becomes
            // its body.
            builder.setCustomTitle(customView)
            builder.setView(customTitle)
            builder.setPositiveButton(
                R.string.dialog_confirm,
                NumberInputClickListener(
                    flashAnalysisAction,
                    ref,
                    metInput
                )
            )
            // Cancel only dismisses, so the picked engine and number are dropped.
            builder.setNegativeButton(R.string.dialog_cancel, null)
            builder.show()
        }
    }
}
