/*
 * LiveData Observer that forwards every emitted value, including null, to the wrapped function.
 */
package app.imageviewer2

import androidx.lifecycle.Observer

class ValueObserverTwo(private val function: Function1<Any?, Unit>): Observer<Any?> {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
