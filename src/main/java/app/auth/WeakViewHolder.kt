/*
 * Holds the view through a WeakReference, and getView returns null when it is unset or collected.
 */
package app.auth

import app.view.BaseView
import java.lang.ref.WeakReference

open class WeakViewHolder {
    @JvmField
    var view: WeakReference<BaseView>? = null
    fun getView(): BaseView? {
        return view?.get()
    }
}
