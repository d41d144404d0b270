package com.evtatra.main.share.utils

import android.content.Context
import app.share.ShareUtils
import java.io.File

/**
 * Sharing to WeChat from the app's screens.
 */
object WeChatUtils {

    /**
     * Sends the image file to WeChat; scene is WeChat's own (0 a chat, 1 the timeline). context
     * must be an Activity, for the toast shown when WeChat is not installed.
     */
    @JvmStatic
    fun shareImageToWechat(context: Context, file: File?, scene: Int) {
        ShareUtils().apply {
            this.context = context
            imageFile = file
            shareType = scene
        }.shareImageToWx()
    }
}
