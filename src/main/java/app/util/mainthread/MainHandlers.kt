package app.util.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

// Built when the file class loads; null if the main-looper handler cannot be created
private val mainHandlerWrapper: BaseHandlerWrapper? =
  runCatching { HandlerWrapper(createMainHandler(Looper.getMainLooper())) }.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

@Suppress("DEPRECATION")
fun createMainHandler(looper: Looper): Handler {
  return if (Build.VERSION.SDK_INT >= 28) {
    @Suppress("INACCESSIBLE_TYPE")
    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
  } else try {
    // Before API 28, create an async handler through the (Looper, Callback, boolean) constructor
    Handler::class.java.getDeclaredConstructor(
      Looper::class.java,
      Handler.Callback::class.java,
      Boolean::class.javaPrimitiveType
    ).newInstance(looper, null, true)
  } catch (e: NoSuchMethodException) {
    Handler(looper)
  }
}
