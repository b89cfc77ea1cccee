package app.util3

/** String resources formatted with arguments, as the count screen names ColorNames.getString. */
object ResUtils {
    @JvmStatic
    fun format(resId: Int, vararg args: Any?): String = ColorNames.getString(resId, *args)
}
