package service

/**
 * What the start-up integrity checks found on this device: root, an emulator, a debugger, a hook
 * framework, a proxy, a cloned app. [checked] says the checks have run; GameActivity reports the
 * flags (event 1027) only then.
 */
object SecurityFlags {
    @JvmField
    var checked = false

    @JvmField
    var rooted = false

    @JvmField
    var emulator = false

    @JvmField
    var debugging = false

    @JvmField
    var hooked = false

    @JvmField
    var proxy = false

    @JvmField
    var cloned = false
}
