/*
 * Handles the result of a request that updates a resource's time length. On success it posts a
 * DurationEvent with the item key and length so that subscribers can react; on failure it only
 * logs.
 */
package com.evtatra.main.explore.adapter

import app.common.callback.StringCallback
import com.evtatra.main.explore.request.ArtItem
import event.DurationEvent
import app.log.Logger

class ResourceTimeLengthCallback(
    val timeLength: Long,
    val item: ArtItem,
): StringCallback<String> {
    override fun onSuccess(result: String?) {
        Logger.log("updateResourceTimeLength succeed:$timeLength")
        org.greenrobot.eventbus.EventBus.getDefault().post(DurationEvent(item.key, timeLength))
    }

    override fun onFailure(errorMessage: String?) {
        Logger.log("updateResourceTimeLength failed:$timeLength")
    }
}
