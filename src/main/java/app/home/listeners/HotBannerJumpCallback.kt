/*
 * Routes a tapped hot banner once the ProgressCallback succeeds. The result value is ignored, so
 * only the banner and fragment passed in decide where to go. Types 2 and 15 wrap jumpData in a
 * JumpInfoBean with the same number as elementType and let JumpNavigator resolve it. Type 10 opens
 * a tab through JumpHelper, and type 99 starts the web view activity. Any other jumpType does
 * nothing.
 */
package app.home.listeners

import android.content.Intent
import app.common.callback.ProgressCallback
import jump.JumpHelper
import app.jump.JumpNavigator
import com.evtatra.main.home.RecommendFragment
import com.evtatra.main.home.bean.HotBannerBean
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.ui.webview.LWWebViewActivity

// Hot banner jump callback for RecommendFragment
class HotBannerJumpCallback(private val bannerBean: HotBannerBean, private val fragment: RecommendFragment) : ProgressCallback<Any?> {
    override fun onError(result: Any?, value: Int, msg: String?) {
    }

    override fun onSuccess(result: Any?) {
        when (bannerBean.jumpType) {
            2 -> {
                val navigator = JumpNavigator(fragment.mContext, JumpInfoBean(elementId = bannerBean.jumpData, elementType = 2))
                navigator.resolveAndJump()
            }
            10 -> {
                val context = fragment.requireContext()
                JumpHelper.openTab(context, bannerBean.spaceId, bannerBean.jumpData)
            }
            15 -> {
                val navigator = JumpNavigator(fragment.mContext, JumpInfoBean(elementId = bannerBean.jumpData, elementType = 15))
                navigator.resolveAndJump()
            }
            99 -> {
                val target = bannerBean.jumpData
                // A null jumpData skips the launch, since there would be no URL for the "url"
                // extra.
                if (target != null) {
                    val context = fragment.requireContext()
                    val intent = Intent(context, LWWebViewActivity::class.java)
                    intent.putExtra("url", target)
                    intent.putExtra("title", "示例应用")
                    context.startActivity(intent)
                }
            }
        }
    }
}
