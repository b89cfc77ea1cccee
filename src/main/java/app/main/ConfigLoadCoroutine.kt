/*
 * Loads the AB config for this activity, then calls onDone once loading returns.
 */
package app.main

import app.base.BaseActivity
import app.config.ABConfigManager

suspend fun BaseActivity.loadConfig(onDone: () -> Unit) { ABConfigManager.load(this@loadConfig); onDone() }
