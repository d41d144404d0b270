package com.evtatra.main.home

import android.content.Context
import android.content.Intent
import app.jump.JumpNavigator
import com.evtatra.main.home.bean.HotBannerBean
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.ui.webview.LWWebViewActivity
import jump.JumpHelper

/**
 * Opens what a tapped home banner points at, by its jumpType.
 */
class BannerJumpListener(private val context: Context) {

    /**
     * Types 2 and 15 resolve the banner's jumpData as an element of that type; 10 opens the space
     * tab of the banner's space; 99 opens jumpData in the web view. Other types do nothing.
     */
    fun jumpListener(bannerBean: HotBannerBean) {
        when (bannerBean.jumpType) {
            2, 15 -> JumpNavigator(context, JumpInfoBean(elementId = bannerBean.jumpData, elementType = bannerBean.jumpType))
                .resolveAndJump()
            10 -> JumpHelper.openTab(context, bannerBean.spaceId, bannerBean.jumpData)
            99 -> {
                val target = bannerBean.jumpData ?: return
                val intent = Intent(context, LWWebViewActivity::class.java)
                intent.putExtra("url", target)
                intent.putExtra("title", "示例应用")
                context.startActivity(intent)
            }
        }
    }
}
