/*
 * Returns the ViewModel stored under the key when it has the requested class, calling onRequery
 * first when the factory supports it. Otherwise it builds a model through the factory, with the
 * key added to a copy of the extras, and stores it under that key. A missing entry or one of
 * another class leads to a new model.
 */
package app.extras

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

class ViewModelProviderImpl internal constructor(
	private val store: ViewModelStore,
	private val factory: Factory,
	private val extras: CreationExtras
) {

	fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
		val viewModel = this.store.get(key)
		if (modelClass.isInstance(viewModel)) {
			if (this.factory is ViewModelProvider.OnRequeryFactory) {
				this.factory.onRequery(viewModel!!)
			}

			@Suppress("UNCHECKED_CAST")
			return viewModel as T
		}

		val extras = MutableCreationExtras(this.extras)
		// The extras are copied so the key never leaks into the shared extras given to the
		// constructor.
		extras[ViewModelProvider.VIEW_MODEL_KEY] = key

		// factories may only implement one of the older create overloads
		val created = try {
			factory.create(modelClass, extras)
		} catch (e: AbstractMethodError) {
			try {
				this.factory.create(modelClass.java, extras)
			} catch (e1: AbstractMethodError) {
				this.factory.create(modelClass.java)
			}
		}

		// replaces and clears a previous model stored under the same key
		store.put(key, created)

		return created
	}

}
