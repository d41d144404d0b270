/*
 * Glide target that sends a WeChat webpage link built from a ShareUtils holder's pageUrl, title
 * and description, with the loaded bitmap compressed as the thumbnail.
 */
package app.share

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.util.BitmapUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI

class WxWebpageShare(
    val shareInfo: ShareUtils,
    val wxApi: IWXAPI
) : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
        val webpageObject = WXWebpageObject().apply {
            webpageUrl = shareInfo.pageUrl
        }
        val message = WXMediaMessage(webpageObject).apply {
            title = shareInfo.title
            description = shareInfo.description
            thumbData = BitmapUtils.compressToBytes(resource, 128)
        }
        val req = SendMessageToWX.Req().apply {
            transaction = ShareUtils.createTransaction("webpage")
            this.message = message
            // Unlike the mini-program share, the scene follows the holder's shareType, so the
            // caller chooses the target by setting it first.
            scene = shareInfo.shareType
        }
        wxApi.sendReq(req)
    }

    /**
     * Nothing to release, since the bitmap is only used inside onResourceReady.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
