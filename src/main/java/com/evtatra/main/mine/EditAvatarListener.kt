/*
 * Handles the choices of the avatar select dialog on EditAvatarViewerActivity. The second choice
 * asks for camera and storage permissions through PermissionManager's Rx stream. If write-storage
 * access is missing, it first shows a tips dialog, which is kept in TipsDialogHolder, and then
 * makes the request. Once access is granted it opens a JPEG/PNG image picker whose result returns
 * to the activity under request code 24. The third choice calls updateHeadSculpture through
 * AccountRepository. When the call returns an avatar URL, the URL is posted on EventBus as a
 * UrlItem, a success toast is shown and the image is loaded into the activity's avatar view.
 */
package com.evtatra.main.mine

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.api.AccountRepository
import app.api.UserApi
import com.evtatra.main.R
import com.evtatra.main.policy.TipsDialogFragment
import com.evtatra.main.request.bean.CardBean
import com.evtatra.main.widget.NewSelectDialogFragment
import app.permission.PermissionManager
import app.policy.holder.TipsDialogHolder
import app.image.ImageLoader
import io.reactivex.Observer
import model2.UrlItem
import app.common.callback.StringCallback
import app.log.ToastUtils

class EditAvatarListener(private val activity: EditAvatarViewerActivity) : NewSelectDialogFragment.NewSelectDialogListener {
    override fun onFirstClick() {
    }

    override fun onSecondClick() {
        val permissionManager = PermissionManager(activity)
        // The tip only explains the upcoming system prompt; the permission request below runs
        // whether or not the tip was shown.
        if (!permissionManager.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val tipMessage = activity.getString(R.string.authority_tips)
            val fragment = TipsDialogFragment()
            val bundle = Bundle()
            bundle.putString("tips_message", tipMessage)
            fragment.arguments = bundle
            // The dialog is kept in a shared holder as well as shown, so that other code can get
            // hold of the same instance.
            TipsDialogHolder.tipsDialog = fragment
            fragment.show(activity.supportFragmentManager, "TipsDialogFragment")
        }
        permissionManager.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe(object : Observer<Boolean> {
                override fun onError(e: Throwable) {
                    activity.showToast(e.message)
                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {}
                // The Boolean is the combined result for all three permissions, so one denial
                // takes the toast branch.
                override fun onNext(t: Boolean) {
                    if (t) {
                        val intent = Intent(Intent.ACTION_PICK).setType("image/*")
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
                        activity.startActivityForResult(intent, 24)
                    } else {
                        val permissionHint = activity.getString(R.string.enable_permission_toast)
                        activity.showToast(permissionHint)
                    }
                }

                override fun onComplete() {}
            })
    }

    override fun onThirdClick() {
        val client = AccountRepository.getInstance()
        client.requestWithStringCallback(client.create(UserApi::class.java).updateHeadSculpture(HashMap()), object : StringCallback<CardBean?> {
                override fun onSuccess(t: CardBean?) {
                    // An empty or null headSculpture skips the broadcast, the toast and the
                    // reload, so nothing visible happens in that case.
                    if (!TextUtils.isEmpty(t!!.headSculpture)) {
                        // Posting the URL on the default EventBus lets any subscribed screen
                        // update its own copy of the avatar.
                        org.greenrobot.eventbus.EventBus.getDefault().post(UrlItem(t.headSculpture))
                        ToastUtils.showToastSafely(activity, activity.getString(R.string.toast_avatar_success))
                        ImageLoader.load(activity.binding.avatarView, t.headSculpture)
                    }
                }

                override fun onFailure(msg: String?) {
                    activity.showToast(msg)
                }
            }, CardBean::class.java)
    }
}
