package app.main

/** What the start-up integrity checks (game.startup.GameInitCoroutine) found; each is reported as event 1019. */
object SecurityFlags {
    @JvmField
    var hookDetected = false

    @JvmField
    var appNameMismatch = false

    @JvmField
    var devicePropsMismatch = false

    @JvmField
    var packageManagerMismatch = false

    @JvmField
    var adbDetected = false

    @JvmField
    var detectorTriggered = false

    @JvmField
    var debuggerDetected = false
}
