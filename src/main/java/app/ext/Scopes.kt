package app.ext

import async.AppScopes
import kotlinx.coroutines.CoroutineScope

/** The app-wide coroutine scope (AppScopes). */
fun appScope(): CoroutineScope = AppScopes.appScope()
