/*
 * Shows the current avatar from a URL passed in the intent and lets the user replace it. Tapping
 * the more icon opens the photo picker. onActivityResult gets the picked image under request code
 * 24 and hands it to UCrop for a square JPEG crop. The crop comes back under UCrop.REQUEST_CROP,
 * its file path is uploaded through OssUploader, and the screen closes once the upload reports
 * success. The loading dialog is kept in DialogHolder rather than in this class, so any other code
 * using that holder sees the same dialog.
 */
package com.evtatra.main.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.annotation.Nullable
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityEditAvatarViewerBinding
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.yalantis.ucrop.UCrop
import app.image.ImageLoader
import home.explore.MediaLibPresenter
import app.policy.holder.TipsDialogHolder
import app.log.ToastUtils
import upload.OssUploader
import java.io.File

// 修改头像的viewer
class EditAvatarViewerActivity: BaseMVPActivity<ActivityEditAvatarViewerBinding, MediaLibPresenter>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun createPresenter(): MediaLibPresenter {
        return MediaLibPresenter()
    }

    override fun inflateBinding(): ActivityEditAvatarViewerBinding {
        return ActivityEditAvatarViewerBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val url = intent.getStringExtra("EXTRA_INTENT_AVATAR_URL")
        ImageLoader.load(binding.ivAvatar, url)
        binding.ivBack.setOnClickListener { finish() }
        binding.ivMore.setOnClickListener {
            // onActivityResult treats request code 24 as this picker's answer, the same number
            // given first here.
            selectPhotoPickerDensity(24, 0, 1, 0, 1)
        }
    }

    override fun showLoading() {
        // Dismisses and drops the held dialog only when it is showing; a dialog that is held but
        // hidden is kept for reuse.
        if (!isFinishing && null != DialogHolder.dialog) {
            if (DialogHolder.dialog?.isShowing == true) {
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    fun showToast(msg: String?) {
        ToastUtils.showToast(this, msg ?: "")
    }

    /**
     * Builds the dialog only when the holder is empty, so later calls show the same instance until
     * it is dismissed and cleared.
     */
    override fun hideLoading() {
        if (!isFinishing) {
            if (DialogHolder.dialog == null) {
                val builder: LoadingDialog.Builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog?.show()
        }
    }

    /**
     * Handles three outcomes: a picked image (24), a finished crop (UCrop.REQUEST_CROP) and a crop
     * error; a cancelled result matches none of them and does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, @Nullable data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 24) {
                val uri: Uri? = data!!.data
                if (uri != null) { // Start UCrop
                    // The crop target is a new file in the public Pictures directory named by the
                    // current milliseconds, e.g. 12345 gives 12345_AvatarCropImageViewer.jpeg, so
                    // each crop gets its own file unless two start in the same millisecond.
                    val imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
                    val timeStamp: String = System.currentTimeMillis().toString()
                    val resultUri = Uri.fromFile(File(imagePath, "${timeStamp}_AvatarCropImageViewer.jpeg"))

                    val uCrop = UCrop.of(
                        uri,
                        resultUri
                    )
                    // Locks the crop to a square, saved as JPEG at quality 70, with UCrop's bottom
                    // controls hidden.
                    uCrop.withAspectRatio(1f, 1f)
                    val options = UCrop.Options()
                    options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
                    options.setCompressionQuality(70)
                    options.setHideBottomControls(true)
                    uCrop.withOptions(options)

                    uCrop.start(this)
                } else {
                    ToastUtils.showToast(this, getString(R.string.toast_retrieve_fail))
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // UCrop hands back the destination Uri chosen above; the uploader takes its file
                // path, not the Uri.
                val resultUri = UCrop.getOutput(data!!)
                if (resultUri != null) {
                    val images = ArrayList<String>()
                    images.add(resultUri.path!!)

                    // Only the success flag is read: the returned URLs, local paths and message
                    // are ignored, and success simply closes the screen.
                    OssUploader().upload(this, images) { success: Boolean, ossResultUrls: java.util.ArrayList<String?>?, ossImgUrls: java.util.ArrayList<String?>?, localPaths: java.util.ArrayList<String?>?, message: String? -> run {
                        if (success) {
                            finish()
                        } else {
                            ListenerUtils.removeUpgradeListener(this)
                        }
                    } }
                } else {
                    ToastUtils.showToast(this, getString(R.string.toast_crop_retrieve_fail))
                }
            }
        }
        // Checked apart from RESULT_OK because UCrop reports a failed crop with its own result
        // code; the error's message is shown when there is one, otherwise a generic crop failure
        // text.
        if (resultCode == UCrop.RESULT_ERROR) {
            val cropError = UCrop.getError(data!!)
            if (cropError != null) {
                ToastUtils.showToast(this, cropError.message ?: "")
            } else {
                ToastUtils.showToast(this, getString(R.string.toast_crop_fail))
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Closes the tips dialog kept in TipsDialogHolder if it is still visible when this screen
        // returns to the front.
        if (null != TipsDialogHolder.tipsDialog && TipsDialogHolder.tipsDialog!!.isVisible) {
            TipsDialogHolder.tipsDialog?.dismiss()
        }
    }
}
