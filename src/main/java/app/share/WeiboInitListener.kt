package app.share

import app.log.Logger
import com.sina.weibo.sdk.openapi.SdkListener

/**
 * Logs how the Weibo SDK's registration ended.
 */
class WeiboInitListener : SdkListener {
    override fun onInitSuccess() {
        Logger.d("weibo sdk init success")
    }

    override fun onInitFailure(e: Exception) {
        Logger.d("weibo sdk init failure: " + e.message)
    }
}
