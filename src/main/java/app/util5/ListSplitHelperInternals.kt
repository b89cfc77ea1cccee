package app.util5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

// ListSplitHelper's view-model factory call with creation extras (lifecycle 2.5).
fun <VM : ViewModel> createViewModel(factory: ViewModelProvider.Factory, modelClass: KClass<VM>, extras: CreationExtras): VM {
    return factory.create(modelClass.java, extras)
}
