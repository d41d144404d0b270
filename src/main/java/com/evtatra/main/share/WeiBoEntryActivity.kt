/*
 * Shows a Weibo share screen that reads its title, image URL and page URL from intent extras. It
 * builds the share text, checks that the Weibo app is installed, and loads the image with Glide
 * into WeiboShareTarget. Results come back through onNewIntent or onActivityResult, which pass
 * them to the Weibo API. The Weibo callbacks then toast the outcome and finish the activity.
 */
package com.evtatra.main.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.sina.weibo.sdk.share.WbShareCallback
import com.evtatra.main.R
import app.share.WeiboShareTarget
import app.log.ToastUtils

internal class WeiBoEntryActivity : Activity(), WbShareCallback {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Set in onCreate; while it is still null, onNewIntent just finishes.
     */
    internal var weiboApi: IWBAPI? = null
    private lateinit var picUrl: String
    internal lateinit var shareTitle: String
    internal lateinit var pageUrl: String

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        weiboApi?.doResultIntent(intent, this) ?: finish()
    }

    override fun onCancel() {
        ToastUtils.showToastSafely(this, resources.getString(R.string.share_cancel))
        finish()
    }

    override fun onComplete() {
        ToastUtils.showToastSafely(this, resources.getString(R.string.share_success))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results go to the API; for any other result, no callback fires and the
        // activity stays open.
        if (resultCode == RESULT_OK) {
            weiboApi?.doResultIntent(data, this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        weiboApi = WBAPIFactory.createWBAPI(this)

        intent?.let {
            // A missing extra becomes the text "null", because null.toString() returns that.
            shareTitle = it.getStringExtra("share_title").toString()
            picUrl = it.getStringExtra("share_picUrl").toString()
            pageUrl = it.getStringExtra("share_pageUrl").toString()
        } ?: return

        // The page URL replaces any "%s" in the title; otherwise it is appended after a space. For
        // example, title "Read" with page "P" gives "Read P".
        val weiBoTitle = if (shareTitle.contains("%s")) shareTitle else "$shareTitle %s"
        val weiBoUrl = weiBoTitle.replace("%s", pageUrl)

        if (!weiboApi!!.isWBAppInstalled) {
            ToastUtils.showToastSafely(
                this, resources.getString(R.string.share_uninstall_weibo)
            )
            finish()
            return
        }
        // The bitmap is center-cropped to 600x800 before WeiboShareTarget receives it along with
        // the share text.
        Glide.with(this)
            .asBitmap()
            .load(picUrl)
            .centerCrop()
            .override(600, 800)
            .into(WeiboShareTarget(this, weiBoUrl))
    }

    override fun onError(error: UiError?) {
        ToastUtils.showToastSafely(this, resources.getString(R.string.share_failed))
        finish()
    }
}
