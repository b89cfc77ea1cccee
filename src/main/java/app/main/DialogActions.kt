package app.main

import app.base.NoOpCancelAction

// The no-op actions DialogHelper's defaults name, typed for Kotlin callers
@Suppress("UNCHECKED_CAST")
internal val noOpOk = NoOpAction2.INSTANCE as () -> Unit
@Suppress("UNCHECKED_CAST")
internal val noOpCancel = NoOpCancelAction.INSTANCE as () -> Unit
@Suppress("UNCHECKED_CAST")
internal val noOpMenu = NoOpCallback.INSTANCE as () -> Unit
