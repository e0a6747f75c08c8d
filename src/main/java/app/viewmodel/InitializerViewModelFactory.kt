/*
 * Creates a view model by finding the initializer registered for the requested class and calling
 * it with the creation extras. The one-argument create passes CreationExtras.Empty.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create(modelClass, CreationExtras.Empty)

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: ViewModel? = null
        // Matching uses exact class equality, not subtypes. Every match is invoked and the last
        // one's result is kept, and no match throws IllegalArgumentException.
        initializers.forEach { initializer ->
            if (initializer.modelClass == modelClass) {
                viewModel = initializer.initializer(extras) as? ViewModel
            }
        }
        return viewModel as? T ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
