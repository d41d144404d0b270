package com.wyj.lw.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import model2.LabelItem
import org.greenrobot.eventbus.EventBus

/**
 * The entry the WeChat open SDK calls (<package>.wxapi.WXEntryActivity) with WeChat's answer. An
 * auth answer is posted as a LabelItem for the sign-in and account screens: the code WeChat gave,
 * or "-4" when the user denied it; any other answer posts nothing. The screen closes at once.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        api.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        if (resp !is SendAuth.Resp) return
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> EventBus.getDefault().post(LabelItem(resp.code))
            BaseResp.ErrCode.ERR_AUTH_DENIED -> EventBus.getDefault().post(LabelItem(resp.errCode.toString()))
        }
    }
}
