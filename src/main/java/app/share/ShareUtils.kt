/*
 * Holds share parameters that callers set as public fields before invoking a share. shareImageToWx
 * sends a local image file to WeChat through a FileProvider URI, and shareToQq passes the text and
 * URL fields to QQEntryActivity in an Intent. The companion's createTransaction also builds the
 * request ids used by the WeChat Glide targets in this package.
 */
package app.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.FileProvider
import app.log.Logger
import app.log.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evtatra.main.R
import com.evtatra.main.share.QQEntryActivity
import java.io.File

class ShareUtils {

    val tag: String = ShareUtils::class.java.simpleName
    var context: Context? = null
    var title: String? = null
    var description: String? = null
    var picUrl: String? = null
    var pageUrl: String? = null
    /**
     * Used as the WeChat scene of the image request; it stays 0 unless set.
     */
    var shareType = 0
    var imageFile: File? = null
    var miniProgramPath: String? = null

    fun shareImageToWx() {
        val wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        // When WeChat is missing, context must be an Activity, because it is cast for the toast.
        if (!wxApi.isWXAppInstalled) {
            ToastUtils.showToastSafely(
                context as Activity,
                (context as Activity).resources.getString(R.string.share_uninstall_wechat)
            )
            return
        }
        var path: String? = null
        context!!.apply {
            val file = imageFile
            if (file != null && file.exists()) {
                val contentUri = FileProvider.getUriForFile(
                    this,
                    "com.example.share.fileprovider", file
                )
                // Lets the WeChat package read the content URI, which it could not open otherwise.
                grantUriPermission("com.tencent.mm", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                path = contentUri.toString()
                Log.i(tag, "contentUri-->$contentUri")
            } else {
                if (Logger.isEnabled) {
                    Log.d(tag, Logger.formatMessage("file is not exists,${file?.absolutePath}"))
                }
            }
        }
        //初始化WXImageObject和WXMediaMessage对象
        val imgObj = WXImageObject().apply {
            setImagePath(path)
        }
        val msg = WXMediaMessage(imgObj)
        //构造一个Req
        val req = SendMessageToWX.Req().apply {
            transaction = createTransaction("img")
            message = msg
            scene = shareType
        }
        wxApi.sendReq(req)
    }

    companion object {
        @JvmStatic
        fun createTransaction(type: String): String {
            // Type prefix plus current epoch millis, e.g. "img" at 1000 ms gives "img1000"; two
            // calls in the same millisecond give equal ids.
            return type + System.currentTimeMillis()
        }
    }

    fun shareToQq(){
        // Every text field must be set before calling; a null title, description, picUrl, pageUrl
        // or context throws NullPointerException at the !! checks.
        val intent = Intent(context!!, QQEntryActivity::class.java).apply {
            putExtra("share_title", title!!)
            putExtra("share_description", description!!)
            putExtra("share_picUrl", picUrl!!)
            putExtra("share_pageUrl", pageUrl!!)
            putExtra("share_shareType", shareType)
        }
        context!!.startActivity(intent)
    }
}
