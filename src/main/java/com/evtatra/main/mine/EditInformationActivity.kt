/*
 * Shows the user's profile fields and lets each one be edited, with the avatar changed through the
 * same pick, crop and upload path as the avatar viewer. initData applies the light theme icon,
 * loads the profile through loadUserInfo and wires each row to its dialog. An avatar pick arrives
 * in onActivityResult under request code 24 and is cropped square by UCrop. It is then uploaded
 * through OssUploader, and updateUserSpaceHeader sends the storage key of the first uploaded file.
 * The loading dialog is kept in DialogHolder and the tips dialog in TipsDialogHolder, not in this
 * class.
 */
package com.evtatra.main.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import androidx.annotation.Nullable
import app.api.AccountRepository
import app.api.UserApi
import app.api2.ExploreApi
import app.common.callback.ProgressCallback
import app.mine.listener.EditInformationUploadCallback
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityEditInformationBinding
import com.evtatra.main.explore.request.UserInfoBean
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.MmkvStore
import com.yalantis.ucrop.UCrop
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import home.explore.MediaLibPresenter
import app.api.request.ApiService
import app.policy.holder.TipsDialogHolder
import app.log.ToastUtils
import upload.ImageUrlUtils
import upload.OssUploader
import java.io.File
import java.util.HashMap

class EditInformationActivity: BaseMVPActivity<ActivityEditInformationBinding, MediaLibPresenter>() {

    interface Callback {
        fun run()

        /**
         * A profile dialog's save (name, profile text): sends text to the server as the field's
         * new value; the answer shows it.
         */
        fun onUpdate(text: String)
    }

    /**
     * What the picker dialogs (gender, birthday, area) keep: run() reloads the page once their
     * pick is saved.
     */
    interface OnUpdateCallback {
        fun run()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun createPresenter(): MediaLibPresenter {
        return MediaLibPresenter()
    }

    override fun inflateBinding(): ActivityEditInformationBinding {
        return ActivityEditInformationBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Only the stored value 1 switches the back icon to its light variant; any other value
        // keeps the layout's icon.
        val theme = MmkvStore.getInt("KEY_THEME")
        if (theme == 1) {
            // light mode
            binding.ivBack.setImageResource(R.drawable.back_icon_light)
        }

        loadUserInfo()

        binding.ivBack.setOnClickListener { finish() }
        binding.clAvatar.setOnClickListener {
            // onActivityResult treats request code 24 as this picker's answer, the same number
            // passed first here.
            selectPhotoPickerDensity(24, 0, 1, 0, 1)
        }
        // Each field opens its edit dialog; a save calls back into loadUserInfo.
        binding.clName.setOnClickListener(app.camera.callbacks.ViewClickListener(this, 14))
        binding.clProfile.setOnClickListener(app.ui.click.ClickDispatcher(this, 7))
        binding.clGender.setOnClickListener(app.ui.click.ViewClickDispatcher(this, 11))
        binding.clBirth.setOnClickListener(app.explore.listeners.ClickDispatcher(this, 10))
        binding.clArea.setOnClickListener(app.ui.click2.ViewClickDispatcher(this, 14))
    }

    override fun showLoading() {
        // Dismisses and drops the held dialog only when it is showing; a held but hidden dialog
        // stays for reuse.
        if (!isFinishing && null != DialogHolder.dialog) {
            if (DialogHolder.dialog?.isShowing == true) {
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    /**
     * Requests the profile with an empty JSON object ({}) as the body and fills each row from the
     * answer. Most fields that come back empty leave the row's current text untouched, so the row
     * keeps its earlier value instead of being cleared.
     */
    fun loadUserInfo() {
        val client = ExploreApi.instance
        val listener = object : ProgressCallback<UserInfoBean?> {
            override fun onSuccess(bean: UserInfoBean?) {
                if (null != bean) {
                    if (!TextUtils.isEmpty(bean.spaceName)) {
                        binding.tvWorldName.text = bean.spaceName
                    }
                    // A description that is only whitespace counts as empty and shows the
                    // placeholder prompt; a real one is shown trimmed, e.g. "  hi " shows "hi".
                    if (!TextUtils.isEmpty(bean.spaceDesc?.trim())) {
                        binding.tvProfileContent.text = bean.spaceDesc!!.trim()
                    } else {
                        binding.tvProfileContent.text = getString(R.string.edit_select_profile)
                    }
                    if (!TextUtils.isEmpty(bean.userAccount)) {
                        binding.tvLianwuNum.text = bean.userAccount
                    }
                    val drawable = getDrawable(R.drawable.icon_copy)
                    // setCompoundDrawables draws the drawable at its own bounds, so without this
                    // 40 by 40 box the copy icon would have no size.
                    drawable?.setBounds(0, 0, 40, 40)
                    binding.tvLianwuNum.setCompoundDrawables(null, null, drawable, null)

                    val sex = bean.sex
                    var gender = ""
                    // Codes 0, 1 and 2 map to unknown, man and woman; any other value leaves
                    // gender as an empty string, which blanks the row.
                    when (sex) {
                        0 -> gender = getString(R.string.gender_unknown)
                        1 -> gender = getString(R.string.gender_man)
                        2 -> gender = getString(R.string.gender_woman)
                    }
                    binding.tvGenderOption.text = gender
                    if (!TextUtils.isEmpty(bean.birthday)) {
                        binding.tvBirthOption.text = bean.birthday
                    }
                    if (!TextUtils.isEmpty(bean.area)) {
                        binding.tvAreaOption.text = bean.area
                    }

                    if (!TextUtils.isEmpty(bean.headSculpture)) {
                        // A value starting with http, which also covers https, is used as it is;
                        // anything else is turned into a full URL by ImageUrlUtils.
                        val headSculptureUrl = if (bean.headSculpture!!.startsWith("http")) {
                            bean.headSculpture
                        } else {
                            ImageUrlUtils.toFullUrl(bean.headSculpture)
                        }
                        val imageView = binding.ifvAvatar
                        // Times out after 20 * 1000 = 20000 ms; the rounded black placeholder
                        // shows while loading and error_img shows on failure.
                        val requestOptions = RequestOptions.timeoutOf(20 * 1000)
                            .placeholder(R.drawable.bg_black_4_raduis)
                            .error(R.drawable.error_img)
                        Glide.with(imageView.context).load(headSculptureUrl).apply(requestOptions).into(
                            imageView)
                    }
                }
            }

            override fun onError(bean: UserInfoBean?, code: Int, msg: String?) {
                // A failed request leaves every row as it was and only shows the message it
                // carries.
                showToast(msg)
            }
        }

        val service = client.create(ApiService::class.java)
        val params = HashMap<String, Any>()
        val json = JSON.toJSONString(params)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
        client.requestWithClassCallback(service.getUserInfo(body), listener, UserInfoBean::class.java)
    }

    fun showToast(msg: String?) {
        ToastUtils.showToast(this, msg ?: "")
    }

    override fun hideLoading() {
        if (!isFinishing) {
            // Builds the dialog only when the holder is empty, so repeated calls show the same
            // instance until it is dismissed and cleared.
            if (DialogHolder.dialog == null) {
                val builder: LoadingDialog.Builder =
                    LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog?.show()
        }
    }

    /**
     * Handles the same three outcomes as the avatar viewer: a picked image (24), a finished crop
     * and a crop error; a cancelled result does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, @Nullable data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 24) {
                val uri: Uri? = data!!.data
                if (uri != null) { // Start UCrop
                    // The crop target is a new file in the public Pictures directory named by the
                    // current milliseconds, e.g. 12345 gives 12345_AvatarCropImage.jpeg.
                    val imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
                    val timeStamp: String = System.currentTimeMillis().toString()
                    val resultUri = Uri.fromFile(File(imagePath, "${timeStamp}_AvatarCropImage.jpeg"))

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
                val resultUri = UCrop.getOutput(data!!)
                if (resultUri != null) {
                    val images = ArrayList<String>()
                    // The uploader takes file paths, so the crop Uri is reduced to its path.
                    images.add(resultUri.path!!)

                    OssUploader().upload(this, images) {
                        _, ossResultUrls, _, _,_ -> run {
                            // An empty or missing URL list is handled as a failure; the success
                            // flag itself is never read here.
                            if (!ossResultUrls.isNullOrEmpty()) {
                                // The first uploaded entry's storage key is sent; DEFAULT_CODE is
                                // 0 here, so the local cropped path at index 0 is what the avatar
                                // view shows after the update.
                                updateUserSpaceHeader(
                                    OssUploader.parseResourceInfo(ossResultUrls[0]!!).storageKey,
                                    images.get(DEFAULT_CODE)
                                )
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
        // code; its message is shown when there is one, otherwise a generic crop failure text.
        if (resultCode == UCrop.RESULT_ERROR) {
            val cropError = UCrop.getError(data!!)
            if (cropError != null) {
                ToastUtils.showToast(this, cropError.message ?: "")
            } else {
                ToastUtils.showToast(this, getString(R.string.toast_crop_fail))
            }
        }
    }
    /**
     * Sends the uploaded avatar's storage key as the new head sculpture; on success the avatar
     * view shows url.
     */
    fun updateUserSpaceHeader(storageKey: String?, url: String) {
        val params = HashMap<String, String>()
        // The body carries this one field; a null key is sent as an empty string.
        params["headSculpture"] = storageKey ?: ""
        val client = AccountRepository.getInstance()
        // Goes through AccountRepository and UserApi, not the ExploreApi client that loadUserInfo
        // uses, and expects a plain String answer.
        client.requestWithClassCallback(
            client.create(UserApi::class.java).updateHeadSculpture(params),
            EditInformationUploadCallback(this, url),
            String::class.java
        )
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
