package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Pairs a ViewModel class with the function that builds it from creation extras.
 */
class ViewModelInitializer<T: ViewModel>(
    val modelClass: Class<T>,
    val initializer: (extras: CreationExtras) -> T
)
