package service

/**
 * Run once the A/B configs are loaded (from Bmob, or after a failed query): GameActivity sets its
 * views up separately, so nothing is left to do here.
 */
object ConfigLoadAction : () -> Unit {
    override fun invoke() {}
}

/** The notice query found nothing or failed: no notice is shown. */
object NoticeFailure : () -> Unit {
    override fun invoke() {}
}
