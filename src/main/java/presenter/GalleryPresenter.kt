/*
 * Builds an {"id"} map, sends it through the shared DefaultAppNetworkConfig client to
 * GalleryApi.getGallery, and maps the string callback onto the caller's RequestCallback.
 */
package presenter

import app.api.DefaultAppNetworkConfig
import app.auth.WeakViewHolder
import app.common.callback.StringCallback
import callback.RequestCallback
import com.evtatra.main.explore.request.GllerMedoBeans

/**
 * Presenter of the gallery screen: loads the pictures and videos of a node.
 */
class GalleryPresenter : WeakViewHolder() {
    fun getPresenter(id: String?, callback: RequestCallback<GllerMedoBeans>) {
        val client = DefaultAppNetworkConfig.instance.value
        // A null id goes into the map as it is.
        val params = hashMapOf("id" to id)
        client.requestWithStringCallback(client.create(GalleryApi::class.java).getGallery(params), object : StringCallback<GllerMedoBeans?> {
            override fun onSuccess(data: GllerMedoBeans?) {
                // A success without parsed data becomes onError(null), so callback.onSuccess only
                // ever receives a non-null GllerMedoBeans.
                if (data != null) callback.onSuccess(data) else callback.onError(null)
            }

            override fun onFailure(msg: String?) {
                callback.onError(msg)
            }
        }, GllerMedoBeans::class.java)
    }
}
