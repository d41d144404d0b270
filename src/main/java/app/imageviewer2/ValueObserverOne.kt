/*
 * Adapts a function into a LiveData Observer, passing each value through unchanged.
 */
package app.imageviewer2

import androidx.lifecycle.Observer

class ValueObserverOne(private val function: Function1<Any?, Unit>): Observer<Any?> {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
