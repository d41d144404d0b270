/*
 * Handles the result of a cover selection request: on success it broadcasts a SelectMode event,
 * restyles the button as in use, shows a toast and closes the activity; a failure leaves the
 * screen unchanged.
 */
package com.evtatra.main.opengl

import android.graphics.Color

import app.common.callback.StringCallback
import app.log.ToastUtils

import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityOpenglViewBinding

class SelectConfirmListener(val activity: OpenGlBigActivity) : StringCallback<String?> {
    override fun onSuccess(t: String?) {
        // The cover is the picture URL in image mode and the model's cover otherwise, where a null
        // modelBean throws; the last flag inverts isSelect.
        org.greenrobot.eventbus.EventBus.getDefault().post(
                SelectMode(
                        if (activity.isImage)
                            activity.wholeCover
                        else activity.modelBean!!.wholeCover,
                        activity.modelId, !activity.isImage, !activity.isSelect
                )
        )
        (activity.binding!! as ActivityOpenglViewBinding).tvSettingCover.setText(R.string.galler_appearance_in_use)
        (activity.binding!! as ActivityOpenglViewBinding).tvSettingCover.setBackgroundResource(R.drawable.bg_light_black_half_raduis);
        (activity.binding!! as ActivityOpenglViewBinding).tvSettingCover.setTextColor(Color.parseColor("#999999"));
        ToastUtils.showToastSafely(activity, activity.getString(R.string.setting_model_toast));
        activity.finish()
    }

    override fun onFailure(msg: String?) {
    }
}
