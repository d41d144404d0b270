/*
 * Screen callback that receives a loaded SpaceBean on success, or an error message.
 */
package app.space.callback

import app.view.BaseView
import com.evtatra.main.home.bean.SpaceBean

interface SpaceCallback : BaseView {
    fun onSpaceLoaded(space: SpaceBean)
    fun onError(message: String)
}
