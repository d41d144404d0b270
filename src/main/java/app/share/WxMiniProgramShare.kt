/*
 * Glide target that sends a WeChat mini-program card built from a ShareUtils holder, using the
 * loaded bitmap as its thumbnail; the request always goes to WXSceneSession, whatever shareType
 * holds.
 */
package app.share

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.config.Config2
import app.log.Logger
import app.util.BitmapUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI

class WxMiniProgramShare(
    val shareInfo: ShareUtils,
    val wxApi: IWXAPI
) : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
        val miniProgramObject = WXMiniProgramObject().apply {
            webpageUrl = shareInfo.pageUrl
            // Type 2 while Config2.count is below 3, e.g. count 2 gives 2 and count 3 gives 0.
            miniprogramType = if (Config2.count < 3) 2 else 0
            userName = "YOUR_MINI_PROGRAM_ID"//小程序原始id
            path = shareInfo.miniProgramPath
        }
        val message = WXMediaMessage(miniProgramObject).apply {
            title = shareInfo.title
            description = shareInfo.description
            // Thumbnail bytes come from compressing the loaded bitmap via BitmapUtils with
            // argument 128; their size is logged.
            val thumbData = BitmapUtils.compressToBytes(resource, 128)
            Logger.log("22222222->${thumbData.size}")
            this.thumbData = thumbData
        }
        val req = SendMessageToWX.Req().apply {
            transaction = ShareUtils.createTransaction("miniProgram")
            this.message = message
            scene = SendMessageToWX.Req.WXSceneSession
        }
        wxApi.sendReq(req)
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
