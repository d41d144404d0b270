/*
 * Screen callback that receives either a result of any type or an error message.
 */
package app.space.callback

import app.view.BaseView

interface ResultCallback : BaseView {
    fun onSuccess(data: Any)
    fun onError(message: String)
}
