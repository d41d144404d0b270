/*
 * Handles the three options of a NewSelectDialogFragment for an EditInformationActivity. The first
 * option does nothing. The second may show a tips dialog, then requests camera and storage
 * permissions, and if the observer gets true it opens a gallery picker limited to JPEG and PNG.
 * The third sends an updateHeadSculpture request through AccountRepository; a non-empty avatar URL
 * in the reply is posted on EventBus, confirmed with a toast and loaded into the activity's avatar
 * view with Glide.
 */
package com.evtatra.main.mine

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.api.AccountRepository
import app.api.UserApi
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.Glide
import com.evtatra.main.R
import com.evtatra.main.policy.TipsDialogFragment
import com.evtatra.main.request.bean.CardBean
import com.evtatra.main.widget.NewSelectDialogFragment
import io.reactivex.disposables.Disposable
import app.policy.holder.TipsDialogHolder
import com.bumptech.glide.request.RequestOptions
import model2.UrlItem
import app.common.callback.StringCallback
import app.permission.PermissionManager
import io.reactivex.Observer
import app.log.ToastUtils

/**
 * Handles the avatar options of the edit-information screen.
 */
class AvatarDialogCallback(val activity: EditInformationActivity) : NewSelectDialogFragment.NewSelectDialogListener {

    override fun onFirstClick() {
    }

    /**
     * 选取相册
     */
    override fun onSecondClick() {
        //选取相册
        val pm = PermissionManager(activity)
        // The tips dialog appears only while write access is not yet granted, and it is kept in
        // the shared TipsDialogHolder.tipsDialog. The permission request below runs in both cases.
        if (!pm.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            val message = activity.getString(R.string.authority_tips)
            val fragment = TipsDialogFragment()
            val bundle = Bundle()
            bundle.putString("tips_message", message)
            fragment.arguments = bundle
            TipsDialogHolder.tipsDialog = fragment
            fragment.show(activity.supportFragmentManager, "TipsDialogFragment")
        }
        pm.request(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(object : Observer<Any> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(result: Any) {
                // The emitted value is read as a Boolean: true opens the picker and false shows
                // the enable-permission toast.
                if (result as Boolean) {
                    val intent = Intent(Intent.ACTION_PICK).setType("image/*")
                    intent.putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        arrayOf<String>("image/jpeg", "image/png")
                    )
                    // The picked image comes back through the activity's onActivityResult under
                    // request code 24, so that handler must check for the same number.
                    activity.startActivityForResult(
                        intent, 24
                    )
                } else {
                    activity.showToast(activity.getString(R.string.enable_permission_toast))
                }
            }

            override fun onError(e: Throwable) {
                activity.showToast(e.message)
            }

            override fun onComplete() {
            }
        })
    }

    override fun onThirdClick() {
        val client = AccountRepository.getInstance()
        val callback = object : StringCallback<CardBean> {
                override fun onSuccess(data: CardBean) {

                    // TextUtils.isEmpty is true for both null and "", so a reply without an avatar
                    // URL posts no event, shows no toast and leaves the image unchanged.
                    if (!TextUtils.isEmpty(data.headSculpture)) {
                        EventBus.getDefault().post(UrlItem(data.headSculpture))
                        ToastUtils.showToastSafely(
                            activity, activity.getString(R.string.toast_avatar_success)
                        )
                        // The activity's binding must be non-null by the time the reply arrives,
                        // or the !! throws.
                        val imageView = activity.binding!!.imageAvatar
                        val headSculpture = data.headSculpture
                        // 20 * 1000 gives a 20000 ms load timeout. The placeholder shows while
                        // loading and error_img shows if the load fails.
                        val options = RequestOptions.timeoutOf(20 * 1000)
                            .placeholder(R.drawable.bg_black_4_raduis)
                            .error(R.drawable.error_img)
                        Glide.with(imageView.context).load(headSculpture).apply(options).into(imageView)
                    }
                }

                override fun onFailure(error: String) {
                    activity.showToast(error)
                }

            }
        // The request is built from an empty map, and the reply body is parsed as CardBean before
        // it reaches onSuccess or onFailure.
        client.requestWithStringCallback(
            client.create(UserApi::class.java).updateHeadSculpture(hashMapOf()), callback, CardBean::class.java
        )
    }

}
