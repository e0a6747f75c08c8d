/*
 * Abstract base whose subclasses consume an iterator in a suspend function and bind a view.
 */
package app.sequence

import android.view.View
import kotlin.coroutines.Continuation

abstract class SequenceConsumer<T> {

    abstract suspend fun collectFrom(items: Iterator<T>)

    abstract fun bindView(view: View, callback: Continuation<*>)
}
