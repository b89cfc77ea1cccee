package app.adapter

import android.view.View

/**
 * Runs [onDetach] with the view each time it is detached from a window.
 */
class DetachListener(private val onDetach: (View) -> Any?) : View.OnAttachStateChangeListener {
	override fun onViewAttachedToWindow(v: View) {
	}

	override fun onViewDetachedFromWindow(v: View) {
		onDetach(v)
	}
}
