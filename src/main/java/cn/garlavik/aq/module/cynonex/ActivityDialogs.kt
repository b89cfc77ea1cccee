package cn.garlavik.aq.module.cynonex

import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity

/**
 * BaseActivity.showDialog with its buttons' actions named by button: positive runs onPositiveAction,
 * negative onNegativeAction. The actions may be raw Java Function0s.
 */
@Suppress("UNCHECKED_CAST")
fun BaseActivity.showDialog(
    title: String?,
    message: String?,
    positiveText: String?,
    negativeText: String?,
    onPositiveAction: Function0<*>,
    onNegativeAction: Function0<*>
): AlertDialog = showDialog(title, message, positiveText, negativeText, onNegativeAction as () -> Unit, onPositiveAction as () -> Unit)
