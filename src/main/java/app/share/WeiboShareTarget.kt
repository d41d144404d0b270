/*
 * Glide target that, once the bitmap loads, builds a Weibo multi-message from the image, shrunk to
 * about 300 KB, plus a webpage card taken from the activity's title and pageUrl, and shares it
 * through the activity's weiboApi. Nothing is sent if weiboApi is null, and clearing the load does
 * nothing.
 */
package app.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import app.log.Logger
import app.util.BitmapUtils
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.evtatra.main.R
import com.evtatra.main.share.WeiBoEntryActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.UUID

internal class WeiboShareTarget(
    val activity: WeiBoEntryActivity,
    val text: String?
) : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
        //分享多媒体消息
        val weiboMessage = WeiboMultiMessage()
        val imageObject = ImageObject()
        // Lower the JPEG quality until the image is at most 300 KB
        val baos = ByteArrayOutputStream()
        var options = 90
        resource.compress(Bitmap.CompressFormat.JPEG, options, baos)
        // Quality steps down by 10 until it reaches 10, then by 1: from 90 it tries 80, 70 ... 10,
        // 9 ... 0, stopping once size / 1024 is 300 or less, so integer division lets anything
        // under 301 * 1024 bytes pass.
        while (baos.toByteArray().size / 1024 > 300 && options > 0) {
            baos.reset()
            if (options > 10) {
                options -= 10
            } else {
                options--
            }
            resource.compress(Bitmap.CompressFormat.JPEG, options, baos)
            Logger.log("compressImage size->" + baos.toByteArray().size / 1024 + ",option->" + options)
        }
        Logger.log("compressImage size->" + baos.toByteArray().size / 1024)
        val isBm = ByteArrayInputStream(baos.toByteArray())
        // The shared bitmap is decoded from the compressed bytes; the second compression into
        // baosPure is only measured for the log.
        val bitmap = BitmapFactory.decodeStream(isBm)
        val baosPure = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baosPure)
        Logger.log("compressImage =" + baosPure.toByteArray().size / 1024)
        baosPure.close()
        isBm.close()
        baos.close()
        imageObject.setImageData(bitmap)
        weiboMessage.imageObject = imageObject
        //分享网页
        val webpageObject = WebpageObject()
        webpageObject.title = activity.title.toString()
        webpageObject.defaultText = text
        webpageObject.description = activity.title.toString()
        webpageObject.actionUrl = activity.pageUrl
        // Each share gets a fresh random UUID as the webpage object's identify value.
        webpageObject.identify = UUID.randomUUID().toString()
        val fimage = BitmapFactory.decodeResource(activity.resources, R.drawable.ic_launcher)
        // The thumbnail is the app launcher icon, not the loaded image, compressed via BitmapUtils
        // with argument 32.
        webpageObject.thumbData = BitmapUtils.compressToBytes(fimage, 32)
        weiboMessage.mediaObject = webpageObject
        activity.weiboApi?.apply {
            shareMessage(activity, weiboMessage, isWBAppInstalled)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
