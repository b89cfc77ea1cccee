/*
 * Handles a failed engine connection on behalf of the game fragment. If the activity is still
 * alive, the engine is stopped for any client type. Local Leela and Kata engines then turn the
 * analysis switch off and show a plain failure dialog. Remote clients get a retry or cancel
 * dialog. Any other client type is stopped with no dialog.
 */
package app.callback

import app.engine.LocalLeelaClient
import app.engine.kata.KataEngineClient
import app.engine2.RemoteLeelaClient
import app.main.DialogHelper
import app.ui2.ClearSwitchAction
import app.ui2.GameFragment
import app.ui2.ReloadAction
import cn.garlavik.aq.R
import gtp.AnalyserConnection
import gtp.AnalyserFailure
import kata.remote.RemoteKataClient
import kata.remote.RemoteKataEngine

/**
 * The game-mode segment's engine failed to connect (kind 1): the engine stops; a local engine's
 * failure turns the analysis switch off and tells why, a remote one's offers to retry or give up.
 */
class ClientRunnable(
    private val fragment: GameFragment,
    private val client: AnalyserConnection,
    private val failure: AnalyserFailure?,
    /** 1: the game-mode segment's engine. */
    val kind: Int
) : Runnable {
    /**
     * The action objects are cast unchecked to () -> Unit for the dialog callbacks.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val activity = fragment.activity
        // A destroyed or finishing activity can show no dialog, so nothing is done, not even the
        // stop.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        fragment.stopAndHideStop()
        // A null failure or a null text gives an empty message.
        val message = failure?.text ?: ""
        if (client is LocalLeelaClient || client is KataEngineClient) {
            if (fragment.stateSwitch.isChecked) {
                fragment.stateSwitch.setChecked(false)
            }
            DialogHelper.showOptionDialogWithDefaults(activity, activity.getString(R.string.engine_start_failed_title), message)
        } else if (client is RemoteLeelaClient || client is RemoteKataEngine || client is RemoteKataClient) {
            // Retry hands the work to ReloadAction and cancel to ClearSwitchAction, both bound to
            // this fragment.
            DialogHelper.showOptionDialogWithDefaults(
                activity,
                activity.getString(R.string.error_dialog_title),
                message,
                okBtnTxt = activity.getString(R.string.error_dialog_retry),
                okBtnCallback = ReloadAction(fragment) as () -> Unit,
                cancelBtnTxt = activity.getString(R.string.dialog_button_cancel),
                cancelBtnCallback = ClearSwitchAction(fragment) as () -> Unit
            )
        }
    }
}
