package app.ui2

import android.content.DialogInterface
import android.view.View
import android.widget.AdapterView
import app.main.EngineFlashAction
import cn.garlavik.aq.module.common.Engine
import cn.garlavik.aq.view.PlusMinusEditText
import java.util.concurrent.atomic.AtomicReference

// The flash-analysis dialog's listeners, as the menu bar's flash button makes them.

/** Keeps the engine picked in the flash-analysis dialog's engine list. */
fun EngineSelectListener(engineRef: AtomicReference<Engine?>, engines: List<Engine>): AdapterView.OnItemSelectedListener =
    object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            engineRef.set(engines[position])
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

/** Starts the flash analysis with the picked engine and the number of playouts typed in. */
fun NumberInputClickListener(onStart: EngineFlashAction, engineRef: AtomicReference<Engine?>, numberField: PlusMinusEditText) =
    DialogInterface.OnClickListener { _, _ -> onStart.invoke(engineRef.get(), numberField.getNumber()) }
