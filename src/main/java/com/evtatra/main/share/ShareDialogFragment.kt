/*
 * Shows a cancelable share sheet for one node and sends the chosen share through a server round
 * trip before handing it to a platform SDK. Factory.newInstance stores a NodeShareBean under
 * "share_bean". setupViews reads it back and wires each button to shareByType with a mode number
 * and a callback. shareByType sends those values to ShareRepository, and the resulting ShareBean
 * reaches the callback. That callback builds a ShareUtils for WeChat, QQ or Weibo, or copies the
 * link. The callbacks share the fragment's nodeShareBean and its context, which is set in onAttach
 * and cleared in onDetach.
 */
package com.evtatra.main.share

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.databinding.ShareDialogLayoutBinding
import com.evtatra.main.share.bean.NodeShareBean
import com.evtatra.main.share.bean.ShareBean
import com.evtatra.main.share.bean.ShareParamsBean
import com.evtatra.main.widget.BaseDialogFragment
import app.share.net.ShareRepository
import app.share.ShareResultCallback
import app.share.ShareUtils
import app.share.WxMiniProgramShare
import app.share.WxWebpageShare
import upload.ImageUrlUtils
import app.log.Logger
import app.log.ToastUtils

class ShareDialogFragment : BaseDialogFragment<ShareDialogLayoutBinding>() {

    /**
     * Filled only in setupViews. shareByType and the mini program callback take refId, refType,
     * spaceId and userId from it, and shareByType throws if it is still null.
     */
    var nodeShareBean: NodeShareBean? = null
    /**
     * Non-null only between onAttach and onDetach. Every callback checks it first: when it is
     * null, the share is skipped but the dialog is still dismissed.
     */
    private var context: Context? = null
    /**
     * The first %s is a label chosen by refType and the second is the title name. buildShareTitle
     * uses it for the Weibo title and description.
     */
    private val dailyShareFormat = "今日分享%s：%s"
    /**
     * Its single %s takes the same refType label and gives the mini program description.
     */
    private val friendShareFormat = "给你分享%s"
    /**
     * The detail path takes refId, the home path takes spaceId then userId, and the narrative path
     * takes refId.
     */
    private val detailPathFormat = "pages-probe/pages/shareDetail/index?nodeId=%s"
    private val homePathFormat = "pages-otherWorld/pages/home/index?spaceId=%s&userId=%s&isShare=true"
    private val narrativePathFormat = "pages-narrative/pages/narrative/index?id=%s&isShare=true"

    /**
     * Receives the server's ShareBean through ShareResultCallback. Each implementation here ends
     * by calling dismiss.
     */
    interface ShareResponseCallback {
        fun onResponse(response: ShareBean)
    }

    override fun createBinding(): ShareDialogLayoutBinding {
        return ShareDialogLayoutBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onDetach() {
        // Cleared before super so that a response arriving after detach finds null and does not
        // start an SDK share with a dead context.
        this.context = null
        super.onDetach()
    }

    override fun setupViews(view: View) {
        // The key must match the one used in Factory.newInstance. A fragment built any other way
        // leaves nodeShareBean null, and the first button press then throws.
        nodeShareBean = arguments?.getParcelable("share_bean")

        // dialog can be null when the fragment has no Dialog, so the cancel settings are applied
        // only when one exists.
        val dialog: Dialog? = dialog
        if (dialog != null) {
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }

        // Taken from the application instance rather than the fragment context, so the copy-link
        // callback that captures it does not depend on attachment.
        val clipboard = BaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        binding!!.cancelView.setOnClickListener {
            dismiss()
        }

        // Each button sends its own shareTo number: poster 5, WeChat friends 0, timeline 1, Sina
        // 2, QQ friends 3, QQ zone 4, copy link 6.
        binding!!.sharePoster.setOnClickListener {
            shareByType(5, WxMiniProgramCallback(this))
        }

        binding!!.shareWechatFriends.setOnClickListener {
            shareByType(0, WxSessionCallback(this))
        }

        binding!!.shareWechatTimeline.setOnClickListener {
            shareByType(1, WxTimelineCallback(this))
        }

        binding!!.shareSina.setOnClickListener {
            shareByType(2, WeiboShareCallback(this))
        }

        // QQ friends and QQ zone both use WxTimelineCallback, so both end in ShareUtils.shareToQq
        // with shareType 3. Only the shareTo value sent to the server differs.
        binding!!.shareQQFriends.setOnClickListener {
            shareByType(3, WxTimelineCallback(this))
        }

        binding!!.shareQQZone.setOnClickListener {
            shareByType(4, WxTimelineCallback(this))
        }

        binding!!.shareCopyLink.setOnClickListener {
            shareByType(6, object : ShareResponseCallback {
                override fun onResponse(response: ShareBean) {
                    // Copies response.title?.url as plain text labelled "share_link". A missing
                    // title or url puts null text on the clipboard.
                    clipboard.setPrimaryClip(ClipData.newPlainText("share_link", response.title?.url))
                    dismiss()
                }
            })
        }
    }

    /**
     * Sends the current node with shareType fixed at 1 and shareTo set to the button's mode. The
     * dialog stays open until the callback reached through ShareResultCallback calls dismiss.
     */
    fun shareByType(shareMode: Int, callback: ShareResponseCallback) {
        val refId = nodeShareBean!!.refId
        val refType = nodeShareBean!!.refType
        val spaceId = nodeShareBean!!.spaceId
        val userId = nodeShareBean!!.userId
        // The third constructor parameter keeps its default value
        val params = ShareParamsBean(
            refId = refId,
            refType = refType,
            shareTo = shareMode,
            shareType = 1,
            spaceId = spaceId,
            userId = userId
        )

        ShareRepository.instance.share(params, ShareResultCallback(callback, this))
    }

    object Factory {
        /**
         * This is the only shown path that stores the bean under "share_bean" for setupViews.
         */
        fun newInstance(nodeBean: NodeShareBean): ShareDialogFragment {
            val fragment = ShareDialogFragment()
            val args = Bundle()
            args.putParcelable("share_bean", nodeBean)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The helpers take the fragment as a parameter because the nested callback classes have no
     * outer instance. They reach its private formats through that reference.
     */
    companion object Titles {
        val defaultMode = 0

        /**
         * For example, refType 1 with titleName "X" fills dailyShareFormat with the refType 1
         * label and "X". An unknown refType gets an empty label, and a null titleName is formatted
         * as the text "null".
         */
        fun buildShareTitle(fragment: ShareDialogFragment, bean: ShareBean): String {
            val refType = fragment.nodeShareBean?.refType
            val format = fragment.dailyShareFormat
            return when {
                refType == 2 -> String.format(format, "碎片", bean.title?.titleName)
                refType == 1 -> String.format(format, "世界", bean.title?.titleName)
                refType == 15 -> String.format(format, "叙事线", bean.title?.titleName)
                else -> String.format(format, "", bean.title?.titleName)
            }
        }

        // Covers that are not absolute URLs are expanded to a full URL
        fun resolveCoverUrl(fragment: ShareDialogFragment, bean: ShareBean): String {
            // startsWith("http") also accepts https URLs. A null cover fails the test and is
            // passed as null to ImageUrlUtils.toFullUrl.
            return if (bean.title?.cover?.startsWith("http") == true) {
                bean.title!!.cover!!
            } else {
                ImageUrlUtils.toFullUrl(bean.title?.cover)
            }
        }
    }

    /**
     * Builds a webpage share with shareType 1, using titleName as both title and description and
     * the resolved cover as thumbnail.
     */
    class WxSessionCallback(private val fragment: ShareDialogFragment) : ShareResponseCallback {
        override fun onResponse(response: ShareBean) {
            val ctx = fragment.context
            if (ctx != null) {
                val title = response.title?.titleName
                val description = response.title?.titleName
                val pageUrl = response.title?.url
                val picUrl = resolveCoverUrl(fragment, response)
                val shareUtils = ShareUtils()
                shareUtils.context = ctx
                shareUtils.shareType = 1
                shareUtils.imageFile = null
                shareUtils.title = title
                shareUtils.description = description
                shareUtils.picUrl = picUrl
                shareUtils.pageUrl = pageUrl
                shareUtils.miniProgramPath = null

                val wxApi = WXAPIFactory.createWXAPI(ctx, "YOUR_WX_APP_ID", false)
                // When WeChat is missing, a toast is shown instead. The context is cast to
                // Activity for it, so this branch needs an Activity host.
                if (!wxApi.isWXAppInstalled) {
                    ToastUtils.showToastSafely(shareUtils.context as Activity, (shareUtils.context as Activity).resources.getString(R.string.share_uninstall_wechat))
                } else {
                    // Glide loads the cover as a 100 by 100 center-cropped bitmap into
                    // WxWebpageShare. dismiss below runs without waiting for the load, and
                    // shareUtils keeps its own context reference.
                    val request = Glide.with(shareUtils.context!!).asBitmap().load(shareUtils.picUrl).centerCrop().override(100, 100)
                    request.into(WxWebpageShare(shareUtils, wxApi))
                }
            }
            fragment.dismiss()
        }
    }

    /**
     * Fills shareType 3 and calls shareUtils.shareToQq with titleName as both title and
     * description.
     */
    class WxTimelineCallback(private val fragment: ShareDialogFragment) : ShareResponseCallback {
        override fun onResponse(response: ShareBean) {
            val ctx = fragment.context
            if (ctx != null) {
                val title = response.title?.titleName
                val description = response.title?.titleName
                val pageUrl = response.title?.url
                val picUrl = resolveCoverUrl(fragment, response)
                val shareUtils = ShareUtils()
                shareUtils.context = ctx
                shareUtils.shareType = 3
                shareUtils.imageFile = null
                shareUtils.title = title
                shareUtils.description = description
                shareUtils.picUrl = picUrl
                shareUtils.pageUrl = pageUrl
                shareUtils.miniProgramPath = null
                shareUtils.shareToQq()
            }
            fragment.dismiss()
        }
    }

    /**
     * Uses buildShareTitle for both title and description, and passes title, picUrl and pageUrl as
     * extras to WeiBoEntryActivity.
     */
    private class WeiboShareCallback(private val fragment: ShareDialogFragment) : ShareResponseCallback {
        override fun onResponse(response: ShareBean) {
            val ctx = fragment.context
            if (ctx != null) {
                val title = buildShareTitle(fragment, response)
                val description = buildShareTitle(fragment, response)
                val pageUrl = response.title?.url
                val picUrl = resolveCoverUrl(fragment, response)
                val shareUtils = ShareUtils()
                shareUtils.context = ctx
                shareUtils.shareType = 2
                shareUtils.imageFile = null
                shareUtils.title = title
                shareUtils.description = description
                shareUtils.picUrl = picUrl
                shareUtils.pageUrl = pageUrl
                shareUtils.miniProgramPath = null

                val intent = Intent(ctx, WeiBoEntryActivity::class.java)
                intent.putExtra("share_title", shareUtils.title!!)
                intent.putExtra("share_picUrl", shareUtils.picUrl!!)
                // The !! throws when the response has no url, before the activity starts and
                // before dismiss.
                intent.putExtra("share_pageUrl", shareUtils.pageUrl!!)
                ctx.startActivity(intent)
            }
            fragment.dismiss()
        }
    }

    /**
     * Builds a mini program share with shareType 0. The description and the path are both picked
     * by refType, and the cover is loaded at 640 by 512 instead of 100 by 100.
     */
    class WxMiniProgramCallback(private val fragment: ShareDialogFragment) : ShareResponseCallback {
        override fun onResponse(response: ShareBean) {
            val ctx = fragment.context
            if (ctx != null) {
                val title = response.title?.titleName
                val description = when (fragment.nodeShareBean?.refType) {
                    2 -> String.format(fragment.friendShareFormat, "碎片")
                    1 -> String.format(fragment.friendShareFormat, "世界")
                    15 -> String.format(fragment.friendShareFormat, "叙事线")
                    else -> String.format(fragment.friendShareFormat, "")
                }
                val pageUrl = response.title?.url
                // Any refType other than 1 or 15 falls back to the detail path. For example,
                // refType 15 with refId 42 gives
                // "pages-narrative/pages/narrative/index?id=42&isShare=true".
                val miniProgramPath = when (fragment.nodeShareBean?.refType) {
                    2 -> String.format(fragment.detailPathFormat, fragment.nodeShareBean?.refId)
                    // spaceId comes before userId. spaceId 7 and userId 9 give
                    // "pages-otherWorld/pages/home/index?spaceId=7&userId=9&isShare=true".
                    1 -> String.format(fragment.homePathFormat, fragment.nodeShareBean?.spaceId, fragment.nodeShareBean?.userId)
                    15 -> String.format(fragment.narrativePathFormat, fragment.nodeShareBean?.refId)
                    else -> String.format(fragment.detailPathFormat, fragment.nodeShareBean?.refId)
                }
                val picUrl = resolveCoverUrl(fragment, response)
                val shareUtils = ShareUtils()
                shareUtils.context = ctx
                shareUtils.shareType = 0
                shareUtils.imageFile = null
                shareUtils.title = title
                shareUtils.description = description
                shareUtils.picUrl = picUrl
                shareUtils.pageUrl = pageUrl
                shareUtils.miniProgramPath = miniProgramPath

                val wxApi = WXAPIFactory.createWXAPI(ctx, "YOUR_WX_APP_ID", false)
                if (!wxApi.isWXAppInstalled) {
                    ToastUtils.showToastSafely(shareUtils.context as Activity, (shareUtils.context as Activity).resources.getString(R.string.share_uninstall_wechat))
                } else {
                    Logger.d("shareToMiniProgram pic->${shareUtils.picUrl}")

                    val request = Glide.with(shareUtils.context!!).asBitmap().load(shareUtils.picUrl).centerCrop().override(640, 512)
                    request.into(WxMiniProgramShare(shareUtils, wxApi))
                }
            }
            // Runs whether or not the context was present, so the dialog always closes once the
            // server response is handled.
            fragment.dismiss()
        }
    }
}
