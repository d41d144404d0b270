/*
 * Abstract holder with two lazily created, unsynchronized lists; subclasses supply a layout
 * resource and a refresh step.
 */
package app.lazy

import androidx.annotation.LayoutRes

abstract class BaseLayoutHolder<T> {

    val items by lazy(LazyThreadSafetyMode.NONE) { ArrayList<T>() }

    val pending by lazy(LazyThreadSafetyMode.NONE) { ArrayList<T>() }

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun refresh()

}
