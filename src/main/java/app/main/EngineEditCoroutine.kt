/*
 * Asks an engine server which weights, names and configs it supports and loads them into three
 * lists that back the dialog's spinner adapters. The server call runs on Dispatchers.IO with the
 * engine type, server and port taken from the dialog's views. Back on the caller's context, the
 * lists are refilled only while the dialog is still showing, and then the adapters are notified.
 */
package app.main

import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.json.JsonHelper
import cn.garlavik.aq.core.engine.kata.KataConfig
import cn.garlavik.aq.core.engine.kata.KataName
import cn.garlavik.aq.core.engine.kata.KataServer
import cn.garlavik.aq.core.engine.kata.KataWeight
import ikatagosdk.Client
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshKataLists(
    dialog: AlertDialog,
    weights: ArrayList<KataWeight?>,
    names: ArrayList<KataName?>,
    configs: ArrayList<KataConfig?>,
    activity: BaseActivity,
    weightAdapter: ArrayAdapter<KataWeight?>,
    nameAdapter: ArrayAdapter<KataName?>,
    configAdapter: ArrayAdapter<KataConfig?>,
    engineSpinner: Spinner,
    losserverEt: EditText,
    portEt: EditText,
    gpuSpinner: Spinner,
) {
    val body = withContext(Dispatchers.IO)
    {
        var kataServer: KataServer? = null
        try {
            val engine: Int = EngineDialogHelper.toEngineType(engineSpinner.selectedItemPosition)
            // Engine type 10 queries with "colab", and every other type queries with "all".
            val type = if (engine == 10) "colab" else "all"

            val losserver: String = losserverEt.text.toString()
            val port: String = portEt.text.toString()
            val client = Client("", type, losserver, port)

            // For engine type 8 the selected GPU spinner item is passed as "--gpu-type" extra
            // arguments.
            if (EngineDialogHelper.toEngineType(engineSpinner.selectedItemPosition) == 8) {
                val s = "--gpu-type " + gpuSpinner.getSelectedItem()
                if (s.isNotEmpty()) {
                    client.setExtraArgs(s)
                }
            }

            val json = client.queryServer()
            kataServer = JsonHelper.fromJson(
                KataServer::class.java,
                json
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        kataServer
    }

    // The dialog may have closed during the query, so its lists and adapters are left untouched
    // then.
    if (!dialog.isShowing) return
    weights.clear()
    names.clear()
    configs.clear()

    if (body != null) {
        weights.addAll(body.supportKataWeights)
        names.addAll(body.supportKataNames)
        configs.addAll(body.supportKataConfigs)
    } else {
        activity.showMessageDialogWithResId(2131886923)
    }

    weightAdapter.notifyDataSetChanged()
    nameAdapter.notifyDataSetChanged()
    configAdapter.notifyDataSetChanged()
}
