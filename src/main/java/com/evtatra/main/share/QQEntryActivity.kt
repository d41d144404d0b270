/*
 * Reads share text, image and page URLs plus a share type from the launching Intent and hands them
 * to the QQ SDK: type 3 goes to a QQ share and any other value goes to a Qzone share. The activity
 * passes itself as the IUiListener. The SDK result comes back through onActivityResult and lands
 * in one of the listener callbacks. Each callback closes the activity, and all but onWarning show
 * a toast first.
 */
package com.evtatra.main.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.log.ToastUtils
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.evtatra.main.R

class QQEntryActivity:Activity(),IUiListener {
    companion object{
        const val SHARE_TYPE_NONE=0
    }

    private lateinit var tencent:Tencent
    private lateinit var shareTitle:String
    private lateinit var shareDescription:String
    private lateinit var sharePicUrl:String
    private lateinit var sharePageUrl:String
    /**
     * Defaults to 3, the QQ-share branch, which matches the fallback given to getIntExtra below.
     */
    private var shareType=3
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //创建腾讯实例
        //首个参数为QQ互联平台应用的appId,第三个参数为FileProvider的authorities
        tencent= Tencent.createInstance("YOUR_QQ_APP_ID",this,"com.wyj.lw.fileprovider")
        intent?:return
        shareTitle= intent.getStringExtra("share_title").toString()
        shareDescription= intent.getStringExtra("share_description").toString()
        sharePicUrl= intent.getStringExtra("share_picUrl").toString()
        sharePageUrl= intent.getStringExtra("share_pageUrl").toString()
        shareType= intent.getIntExtra("share_shareType",3)
        // Without QQ the activity toasts and closes at once, so no SDK request is sent and no
        // listener callback fires.
        if(!tencent.isQQInstalled(this)){
            ToastUtils.showToastSafely(this,resources.getString(R.string.share_uninstall_qq))
            finish()
        }else{
            val params=Bundle()
            if(shareType==3){
                //分享文字（标题）和图片
                params.putInt("req_type",1)
                params.putString("targetUrl",sharePageUrl)
                params.putString("title",shareTitle)
                params.putString("summary",shareDescription)
                params.putString("imageUrl", sharePicUrl)
                tencent.shareToQQ(this,params,this)
            }else{
                // Qzone takes the image as a list under the same imageUrl key, so the single
                // picture URL is wrapped in a one-element list.
                val arr=arrayListOf(sharePicUrl)
                params.putInt("req_type",1)
                params.putString("targetUrl",sharePageUrl)
                params.putString("title",shareTitle)
                params.putString("summary",shareDescription)
                params.putStringArrayList("imageUrl",arr)
                tencent.shareToQzone(this,params,this)
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //QQ分享与QQ空间分享的请求码
        if(requestCode==10103|| requestCode == 10104){
            // Passing this as the listener routes the parsed result to onComplete, onError or
            // onCancel.
            Tencent.onActivityResultData(requestCode,resultCode,data,this)
        }
    }

    override fun onComplete(p0: Any?) {
        ToastUtils.showToastSafely(this,resources.getString(R.string.share_success))
        finish()
    }

    override fun onError(p0: UiError?) {
        ToastUtils.showToastSafely(this,resources.getString(R.string.share_failed))
        finish()
    }

    override fun onCancel() {
        ToastUtils.showToastSafely(this,resources.getString(R.string.share_cancel))
        finish()
    }

    /**
     * A warning closes the activity without showing a toast.
     */
    override fun onWarning(p0: Int) {
        finish()
    }
}
