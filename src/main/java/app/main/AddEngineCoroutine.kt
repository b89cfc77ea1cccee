/*
 * Activity extension that passes the given engine list to EngineDialogHelper.reloadEngines.
 */
package app.main

import app.base.BaseActivity
import app.list.ItemList

suspend fun BaseActivity.addEngine(engine: ItemList) { EngineDialogHelper.reloadEngines(engine) }
