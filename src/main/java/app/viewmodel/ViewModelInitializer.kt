/*
 * Pairs a view model class with the function that builds it from extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

class ViewModelInitializer<T: ViewModel>(
    val modelClass: Class<T>,
    val initializer: (extras: CreationExtras) -> T
)
