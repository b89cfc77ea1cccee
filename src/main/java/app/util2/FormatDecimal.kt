package app.util2

/** The number with [digits] decimals (Format.formatFloat). */
fun Float.formatDecimal(digits: Int): String = Format.formatFloat(this, digits)
