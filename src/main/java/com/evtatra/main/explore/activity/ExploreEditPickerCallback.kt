/*
 * Turns the three choices of a selection dialog into actions for ExploreEditActivity: the first
 * does nothing, the second opens the Matisse gallery picker, and the third opens CameraxActivity.
 * The second and third follow the same order. They check storage permission, show a tips dialog if
 * it is missing, request permissions through PermissionManager, and act only inside the Observer's
 * onNext once a Boolean arrives. Along the way they touch shared singletons:
 * TipsDialogHolder.tipsDialog, the MusicManager instance and Matisse's SelectionSpec.
 */
package com.evtatra.main.explore.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.evtatra.main.R
import com.evtatra.main.camera.CameraxActivity
import com.evtatra.main.policy.TipsDialogFragment
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.widget.SelectDialogFragment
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
 * Keeps only the activity reference and no other fields; every dialog, request, picker and intent
 * is built anew from it each time an option fires.
 */
class ExploreEditPickerCallback(val activity: ExploreEditActivity) :
    SelectDialogFragment.SelectDialogListener {

    override fun onFirstOption() {
        // Nothing
    }

    override fun onSecondOption() {
        val manager = PermissionManager(activity)
        // The tips dialog appears only while storage is not yet granted, but the request below
        // runs either way, so an already granted user sees no dialog and still passes through
        // onNext.
        if (!manager.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val prefix = activity.getString(R.string.authority_tips)

            val fragment = TipsDialogFragment()
            val bundle = Bundle()
            bundle.putString("tips_message", prefix)
            fragment.arguments = bundle
            // The new fragment replaces whatever fragment the shared holder held before.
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
                    // The cast assumes every emitted value is a Boolean; any other type throws
                    // ClassCastException inside onNext.
                    val granted = o as Boolean
                    if (granted) {
                        // 权限申请并获取成功
                        MusicManager.getInstance().pause()
                        val picker = Matisse.from(activity)
                        val types = EnumSet.allOf(MimeType::class.java)
                        // Offers every MimeType; true is Matisse's media-type-exclusive flag, so
                        // one selection cannot mix images with videos.
                        val builder = picker.choose(types, true)
                        // Caps one selection at nine items, checked together with the two size
                        // filters added next.
                        builder.maxSelectable(9)
                        builder.addFilter(ImageSizeFilter())
                        builder.addFilter(VideoSizeFilter())
                        // These writes go to the single shared SelectionSpec instance, not to this
                        // builder, and happen before start().
                        val config = SelectionSpec.getInstance()
                        // These writes must come after choose(), which resets the shared spec when
                        // it creates the builder; set any earlier, they would be lost.
                        config.countable = true
                        config.autoHideToolbar = true
                        config.themeId = R.style.Matisse_Dracula
                        // Starts the picker for a result, so the chosen items come back to the
                        // activity's onActivityResult under request code 23.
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
                    // Nothing
                }

                override fun onComplete() {
                    // Nothing
                }
            }
        )
    }

    override fun onThirdOption() {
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
        // Storage, camera and microphone are requested in one call; onNext acts on each emitted
        // Boolean alone and does not check which permission it covers.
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
                        // Unlike the picker, the camera is started without a result callback; this
                        // caller passes result_key 2, while the link and node callbacks pass 4 and
                        // 3.
                        Intent(activity, CameraxActivity::class.java).also {
                            it.putExtra("result_key", 2)
                            activity.startActivity(it)
                        }
                    } else {
                        // 权限拒绝获取失败
                        ToastUtils.showToastSafely(
                            activity,
                            activity.getString(R.string.camera_permissions_toast)
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    // Nothing
                }

                override fun onComplete() {
                    // Noting
                }

            }
        )
    }
}
