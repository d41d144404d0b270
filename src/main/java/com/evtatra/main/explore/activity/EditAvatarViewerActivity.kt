/*
 * Shows an avatar loaded from a URL in the intent and runs a pick, crop, upload and update flow
 * through activity results. A picked image is cropped square by UCrop into a new JPEG file. The
 * cropped file is uploaded, and the storage key parsed from the first result is sent through the
 * presenter. On success the view reloads the local cropped file and a UrlItem is posted on
 * EventBus. Either outcome calls hideLoading, which dismisses the dialog kept in DialogHolder.
 */
package com.evtatra.main.explore.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityEditAvatarViewerBinding
import com.evtatra.main.utils.LoadingDialog
import com.yalantis.ucrop.UCrop
import java.io.File
import app.image.ImageLoader as AvatarLoader
import com.evtatra.main.utils.NotifyingArrayList
import upload.ImageUploader
import upload.OssUploader
import app.auth.WeakViewHolder
import app.log.ToastUtils
import app.common.callback.ProgressCallback
import model2.UrlItem
import org.greenrobot.eventbus.EventBus
import presenter.AvatarEditPresenter

/**
 * Later code casts presenter to AvatarEditPresenter and binding to
 * ActivityEditAvatarViewerBinding, so the two factory overrides below must keep returning those
 * types.
 */
open class EditAvatarViewerActivity: BaseMVPActivity<ViewBinding, WeakViewHolder>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun createPresenter(): WeakViewHolder {
        return AvatarEditPresenter()
    }

    override fun inflateBinding(): ViewBinding {
        return ActivityEditAvatarViewerBinding.inflate(LayoutInflater.from(this))
    }

    override fun onInit() {
        // The extra may be missing, in which case null goes straight to the loader.
        val avatarUrl = intent.getStringExtra("EXTRA_INTENT_AVATAR_URL")
        AvatarLoader.load((binding as ActivityEditAvatarViewerBinding).ivAvatar, avatarUrl)
        (binding as ActivityEditAvatarViewerBinding).ivBack.setOnClickListener {
            finish()
        }
        (binding as ActivityEditAvatarViewerBinding).ivMore.setOnClickListener {
            showToast("editor...")
        }
    }

    fun showToast(msg: String?) {
        // A null message becomes an empty string, so ToastUtils always gets a non-null text.
        ToastUtils.showToast(this, msg ?: "")
    }

    override fun showLoading() {
        if (isFinishing) {
            return
        }
        // The dialog lives in a shared holder and is built once per screen, then reused until
        // hideLoading clears it.
        if (!DialogHolder.isBuiltWith(this)) {
            val builder = LoadingDialog.Builder(this)
            builder.message = null
            // builds the loading dialog from the builder
            DialogHolder.dialog = builder.create(false, false)
        }
        DialogHolder.dialog!!.show()
    }

    override fun hideLoading() {
        if (isDestroyed) {
            return
        }
        DialogHolder.dialog?.apply {
            // The holder is cleared only when the dialog was showing; a built but hidden dialog
            // stays in the holder.
            if (isShowing) {
                dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Request 24 is handled as a picked image: its Uri is cropped into a new file in the
            // public Pictures directory named "<currentMillis>_AvatarCropImageViewer.jpeg", so
            // each crop writes a separate file.
            if (requestCode == 24) {
                data!!.data?.let { selectUri ->
                    val targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
                    val destinationUri = Uri.fromFile(File(targetPath, "${System.currentTimeMillis()}_AvatarCropImageViewer.jpeg"))
                    // Output is JPEG at quality 70 with bottom controls hidden; the 1:1 ratio
                    // gives a square crop, and start(this) brings the result back with
                    // UCrop.REQUEST_CROP.
                    val options = UCrop.Options()
                    options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
                    options.setCompressionQuality(70)
                    options.setHideBottomControls(true)
                    UCrop.of(selectUri, destinationUri)
                        .withAspectRatio(1f, 1f)
                        .withOptions(options)
                        .start(this)
                } ?: run { showToast(getString(R.string.toast_retrieve_fail)) }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                UCrop.getOutput(data!!)?.let { imageUri ->
                    val filePath = imageUri.path
                    uploadImageFile(filePath)
                } ?: run { showToast(getString(R.string.toast_crop_retrieve_fail)) }
            }
        }
        // This is checked separately from RESULT_OK and shows UCrop's error message, or a generic
        // crop-failure string when there is none.
        if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data!!)?.let { cropError ->
                showToast(cropError.message)
            } ?: run { showToast(getString(R.string.toast_crop_fail)) }
        }
    }

    private fun uploadImageFile(filePath: String?) {
        val list = NotifyingArrayList<String?>()
        list.add(filePath)
        ImageUploader().upload(this, list, null, object : ImageUploader.Callback {
            override fun onSuccess(resourceList: NotifyingArrayList<String?>?) {
                // The avatar is updated only once the upload reports a result.
                if (!resourceList.isNullOrEmpty()) {
                    updateAvatar(OssUploader.parseResourceInfo(resourceList[0]!!).storageKey, filePath)
                }
            }
        })
    }

    /**
     * Sends the uploaded avatar's storage key as the new head sculpture; on success the avatar
     * view shows the cropped file at url.
     */
    private fun updateAvatar(storageKey: String?, url: String?) {
        (presenter as AvatarEditPresenter).updateAvatar(storageKey,
            object : ProgressCallback<String?> {
                override fun onSuccess(data: String?) {
                    hideLoading()
                    showToast(getString(R.string.toast_avatar_success))
                    // The posted UrlItem carries the local cropped path, and the view reloads that
                    // same path.
                    EventBus.getDefault().post(UrlItem(url))
                    AvatarLoader.load((binding as ActivityEditAvatarViewerBinding).ivAvatar, url)
                }

                override fun onError(data: String?, code: Int, msg: String?) {
                    // The loading dialog is dismissed on failure too, and a null message shows as
                    // empty text.
                    hideLoading()
                    showToast(msg)
                }
            })
    }

}
