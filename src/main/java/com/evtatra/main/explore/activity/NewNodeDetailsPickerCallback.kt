/*
 * Maps the clicks of a NewSelectDialogFragment on NewNodeDetailsActivity to actions: the first
 * does nothing, the second opens the Matisse gallery picker, and the third opens CameraxActivity.
 * Each active click shows a storage tips dialog when needed, then subscribes to a
 * PermissionManager request and decides inside onNext. Request errors and a camera denial go to
 * the static NewNodeDetailsActivity.showError with this activity passed in. A storage denial still
 * uses ToastUtils.
 */
package com.evtatra.main.explore.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.evtatra.main.R
import com.evtatra.main.camera.CameraxActivity
import com.evtatra.main.policy.TipsDialogFragment
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.widget.NewSelectDialogFragment
import com.zhihu.matisse.internal.entity.SelectionSpec
import io.reactivex.disposables.Disposable
import app.matisse.filter.ImageSizeFilter
import app.matisse.filter.VideoSizeFilter
import app.policy.holder.TipsDialogHolder
import app.permission.PermissionManager
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import io.reactivex.Observer
import app.log.ToastUtils
import java.util.EnumSet

/**
 * Stores only the activity; nothing else is kept between clicks, since every click rebuilds its
 * manager, dialog and launch from scratch.
 */
class NewNodeDetailsPickerCallback(val activity: NewNodeDetailsActivity) :
    NewSelectDialogFragment.NewSelectDialogListener {

    override fun onFirstClick() {
        // Nothing
    }

    override fun onSecondClick() {
        val manager = PermissionManager(activity)
        // The tips dialog is conditional on missing storage permission, while the request below is
        // always made, so a user who already granted it reaches onNext with no dialog.
        if (!manager.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val prefix = activity.getString(R.string.authority_tips)

            val fragment = TipsDialogFragment()
            val bundle = Bundle()
            bundle.putString("tips_message", prefix)
            fragment.arguments = bundle
            // Replaces any earlier fragment held in the shared holder.
            TipsDialogHolder.tipsDialog = fragment
            fragment.show(
                activity.supportFragmentManager,
                "TipsDialogFragment"
            )
        }
        manager.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
            object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    // Nothing
                }

                override fun onNext(o: Any) {
                    // Every emitted value must be a Boolean; another type would throw
                    // ClassCastException at this cast.
                    val granted = o as Boolean
                    if (granted) {
                        // 权限申请并获取成功
                        MusicManager.getInstance().pause()
                        val picker = Matisse.from(activity)
                        val types = EnumSet.allOf(MimeType::class.java)
                        // Every MimeType is allowed, and the true flag keeps a selection to a
                        // single media type, so images and videos are never mixed.
                        val builder = picker.choose(types, true)
                        // Limits one selection to nine items.
                        builder.maxSelectable(9)
                        builder.addFilter(ImageSizeFilter())
                        builder.addFilter(VideoSizeFilter())
                        // These values are written to the single shared SelectionSpec instance
                        // before start().
                        val config = SelectionSpec.getInstance()
                        // Must follow choose(), because choose() resets the shared spec when it
                        // creates the builder; written earlier, these values would be wiped.
                        config.countable = true
                        config.autoHideToolbar = true
                        config.themeId = R.style.Matisse_Dracula
                        // Opens the picker for a result; the activity's onActivityResult gets the
                        // chosen items with request code 23.
                        builder.forResult(23)
                    } else {
                        // 权限拒绝获取失败
                        ToastUtils.showToastSafely(
                            activity,
                            activity.getString(R.string.enable_permission_toast)
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    // Passes e.message on as is, even when it is null.
                    NewNodeDetailsActivity.showError(activity, e.message)
                }

                override fun onComplete() {
                    // Nothing
                }
            }
        )
    }

    override fun onThirdClick() {
        val manager = PermissionManager(activity)
        if (!manager.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val prefix = activity.getString(R.string.authority_tips)

            val fragment = TipsDialogFragment()
            val bundle = Bundle()
            bundle.putString("tips_message", prefix)
            fragment.arguments = bundle
            TipsDialogHolder.tipsDialog = fragment
            fragment.show(
                activity.supportFragmentManager,
                "TipsDialogFragment"
            )
        }
        // One request covers storage, camera and microphone; onNext handles each emitted Boolean
        // by itself.
        manager.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        ).subscribe(
            object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    // Nothing
                }

                override fun onNext(o: Any) {
                    val granted = o as Boolean
                    if (granted) {
                        // 权限申请并获取成功
                        MusicManager.getInstance().pause()
                        // The camera is launched with no result callback; this caller's result_key
                        // is 3, while the edit and link callbacks pass 2 and 4.
                        Intent(activity, CameraxActivity::class.java).also {
                            it.putExtra("result_key", 3)
                            activity.startActivity(it)
                        }
                    } else {
                        // 权限拒绝获取失败
                        NewNodeDetailsActivity.showError(
                            activity,
                            activity.getString(R.string.camera_permissions_toast)
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    NewNodeDetailsActivity.showError(activity, e.message)
                }

                override fun onComplete() {
                    // Noting
                }

            }
        )
    }
}
