package extensions

import android.view.View

/** Runs action (a lambda written in Java against the raw Function1) on every click: ViewBinder.onClick. */
fun View.bindClick(action: Function1<*, *>) = ViewBinder.onClick(this, action)

/** The same, under the name the account dialog (app.settings.UserIdClickHandler) calls. */
fun View.bind(action: Function1<*, *>) = ViewBinder.onClick(this, action)
