package com.evtatra.main.narrative.dialog

import app.common.callback.ProgressCallback
import app.listener.UserInfo
import app.narrative.NarrativeApi
import app.narrative.NarrativeService
import com.evtatra.main.home.bean.NarrativeBean

/**
 * A new narrative with the given name, created in the current user's own space; the reply is
 * parsed as NarrativeBean.
 */
class CreateParam(val name: String) {
    fun request(callback: ProgressCallback<NarrativeBean?>) {
        val userInfo = UserInfo.SingletonHolder.getInstance()
        val params = hashMapOf<String, Any?>(
            "creator" to userInfo.userId,
            "refId" to userInfo.spaceId,
            "refType" to 1,
            "description" to "",
            "spaceId" to userInfo.spaceId,
            "name" to name,
            "visibleState" to 2
        )
        val service = NarrativeService.lazyInstance
        service.requestWithClassCallback(
            service.create(NarrativeApi::class.java).createNarrative(params),
            callback,
            NarrativeBean::class.java
        )
    }
}
