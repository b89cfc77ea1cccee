package app.adapter

import android.view.View

/**
 * Runs [onAttach] with the view each time it is attached to a window.
 */
class AttachListener(private val onAttach: (View) -> Any?) : View.OnAttachStateChangeListener {
	override fun onViewAttachedToWindow(v: View) {
		onAttach(v)
	}

	override fun onViewDetachedFromWindow(v: View) {
	}
}
