/*
 * Handles the second and third options of a selection dialog by requesting runtime permissions and
 * then opening a media picker or a camera screen. Both paths first show a tips dialog if storage
 * permission is not yet granted, and they keep it in TipsDialogHolder. The second option asks only
 * for storage and, once granted, opens Matisse for up to nine items with request code 23. The
 * third asks for storage and audio, then starts CameraxActivity. After a successful launch,
 * background music is paused; a refusal shows a toast, and the first option does nothing.
 */
package app.ui.listener

import android.Manifest
import android.content.Intent
import android.os.Bundle
import app.listener.CountDownConsumer
import app.listener.ErrorConsumer
import app.listener.ResultConsumer
import app.log.ToastUtils
import app.matisse.filter.ImageSizeFilter
import app.matisse.filter.VideoSizeFilter
import app.permission.PermissionManager
import app.policy.holder.TipsDialogHolder
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import com.evtatra.main.R
import com.evtatra.main.camera.CameraxActivity
import com.evtatra.main.exhibits.CreateExhibitsActivity
import com.evtatra.main.policy.TipsDialogFragment
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.widget.SelectDialogFragment
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.SelectionSpec
import java.util.EnumSet

class ExhibitsMediaPicker(private val activity : CreateExhibitsActivity) : SelectDialogFragment.SelectDialogListener {

    override fun onFirstOption() {
    }

    override fun onSecondOption() {
        val activity = activity
        val permissionManager = PermissionManager(activity)
        // Explain why the permission is needed before it is requested
        if (!permissionManager.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val tipsMessage = activity.getString(R.string.authority_tips)
            val tipsFragment = TipsDialogFragment()
            val bundle = Bundle()
            bundle.putString("tips_message", tipsMessage)
            tipsFragment.arguments = bundle
            TipsDialogHolder.tipsDialog = tipsFragment
            tipsFragment.show(activity.supportFragmentManager, "TipsDialogFragment")
        }

        // The request is made in both cases, so the tips dialog only adds an explanation and never
        // takes the place of the request.
        val call: Observable<Boolean> = permissionManager.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val successConsumer = ResultConsumer(1) { granted: Boolean ->
            if (granted) {
                val mimeTypes = EnumSet.allOf(MimeType::class.java)
                // Every MimeType is offered, and the true flag makes media types exclusive, so a
                // single selection holds only images or only videos.
                val builder = Matisse.from(activity).choose(mimeTypes, true)
                builder.maxSelectable(9)
                // Size filters for images and videos limit which items can be picked.
                builder.addFilter(ImageSizeFilter())
                builder.addFilter(VideoSizeFilter())
                // SelectionSpec is a shared instance, so these settings stay in place for later
                // picker launches too.
                val config = SelectionSpec.getInstance()
                config.countable = true
                config.autoHideToolbar = true
                config.themeId = R.style.Matisse_Dracula
                // Launches the picker, and the activity gets the selection back under request code
                // 23, so its result handling must use the same number.
                builder.forResult(23)
                MusicManager.getInstance().pause()
            } else {
                val tips = activity.getString(R.string.enable_permission_toast)
                ToastUtils.showToastSafely(activity, tips)
            }
        }
        // Errors from the request go to ThrowableLogger, which prints the stack trace; the
        // completion and subscription callbacks passed below are empty.
        val errorConsumer = ErrorConsumer(1, ThrowableLogger)
        call.subscribe(LambdaObserver(successConsumer, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
    }

    override fun onThirdOption() {
        val activity = activity
        val permissionManager = PermissionManager(activity)
        // Explain why the permission is needed before it is requested
        if (!permissionManager.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val tipsMessage = activity.getString(R.string.authority_tips)
            val tipsFragment = TipsDialogFragment()
            val bundle = Bundle()
            bundle.putString("tips_message", tipsMessage)
            tipsFragment.arguments = bundle
            TipsDialogHolder.tipsDialog = tipsFragment
            tipsFragment.show(activity.supportFragmentManager, "TipsDialogFragment")
        }

        // Two permissions are requested here, which matches the count of 2 passed to
        // CountDownConsumer below.
        val call: Observable<Boolean> = permissionManager.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        val successConsumer = CountDownConsumer(2) { success: Boolean ->
            if (success) {
                // The camera screen is started without a request code, so no result comes back to
                // this listener.
                activity.startActivity(Intent(activity, CameraxActivity::class.java))
                MusicManager.getInstance().pause()
            } else {
                val tips = activity.resources.getString(R.string.camera_permissions_toast)
                ToastUtils.showToastSafely(activity, tips)
            }
        }
        call.subscribe(successConsumer)
    }
}
