package app.vendor

/** The phone makers whose own settings screens hold the "run in background" / auto-start switch. */
enum class Vendor {
    HUAWEI, XIAOMI, OPPO, VIVO, SAMSUNG, OTHERS
}
