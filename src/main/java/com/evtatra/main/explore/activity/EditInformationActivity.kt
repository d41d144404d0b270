/*
 * Shows the user's profile screen and lets the avatar be replaced. The screen fetches profile data
 * with a JSON POST, fills the text views and loads the avatar with Glide. onInit applies the
 * theme, calls loadUserInfo and sets up the click handlers. The avatar handler goes through
 * verifyStorage before it opens an image picker. onActivityResult then passes the picked image to
 * UCrop and the cropped file to ImageUploader, telling the two stages apart by REQUEST_THUMB and
 * UCrop.REQUEST_CROP. The view binding is built by hand from the inflated layout, and the loading
 * dialog is kept in DialogHolder, which showLoading creates and hideLoading clears.
 */
package com.evtatra.main.explore.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityEditInformationBinding
import com.evtatra.main.explore.request.UserInfoBean
import com.evtatra.main.utils.LoadingDialog
import com.yalantis.ucrop.UCrop
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.HashMap
import com.bumptech.glide.request.RequestOptions
import app.api.request.ApiService
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.NotifyingArrayList
import upload.ImageUploader
import upload.ImageUrlUtils
import app.common.callback.HttpApiClient
import app.common.callback.ProgressCallback
import presenter.AvatarEditPresenter
import app.api2.ExploreApi
import app.log.ToastUtils
import app.permission.PermissionManager

class EditInformationActivity : BaseMVPActivity<ActivityEditInformationBinding, AvatarEditPresenter>() {
    /**
     * 加载用户信息
     */
    fun loadUserInfo() {
        // The same client instance creates the service and runs the call at the end, so the
        // UserInfoBean class given there decides what onSuccess receives.
        val httpClient: HttpApiClient = ExploreApi.instance
        val userInfoApi = httpClient.create(ApiService::class.java)

        // The map has no entries, so Fastjson writes it as {} and the request sends no parameters.
        val map: MutableMap<String, Any> = HashMap()
        val jsonMap: String = JSON.toJSONString(map)
        val body: RequestBody = jsonMap.toRequestBody("application/json;charset=UTF-8".toMediaType())
        val call = userInfoApi.getUserInfo(body)

        val callBack: ProgressCallback<Any?> = object : ProgressCallback<Any?> {
            override fun onSuccess(data: Any?) {
                // This cast relies on the UserInfoBean class passed to requestWithClassCallback. A
                // null result skips every view update.
                val userInfoBean: UserInfoBean? = data as UserInfoBean?
                if (userInfoBean != null) {
                    //加载视图
                    if (!TextUtils.isEmpty(userInfoBean.spaceName)) {
                        // An empty spaceName leaves the world name as the layout set it, with no
                        // fallback text.
                        binding.tvWorldName.text = (userInfoBean.spaceName)
                    }
                    if (!TextUtils.isEmpty(userInfoBean.spaceDesc)) {
                        // Unlike the world name, an empty description is replaced by the
                        // edit_select_profile placeholder, so the field never shows blank.
                        binding.tvProfileContent.setText(userInfoBean.spaceDesc)
                    } else {
                        binding.tvProfileContent.setText(R.string.edit_select_profile)
                    }
                    if (!TextUtils.isEmpty(userInfoBean.userAccount)) {
                        binding.tvLianwuNum.setText(userInfoBean.userAccount)
                    }
                    val drawable = getDrawable(R.drawable.icon_copy)
                    // setCompoundDrawables draws with the drawable's own bounds, so without the
                    // fixed 40 by 40 pixel box the copy icon would have zero size and not appear.
                    drawable!!.setBounds(0, 0, 40, 40)
                    binding.tvLianwuNum.setCompoundDrawables(null, null, drawable, null)

                    // Worked case: sex 2 gives the gender_woman string. Any value outside 0 to 2
                    // gives an empty string, which clears the option text.
                    val gender: String = when (userInfoBean.sex) {
                        0 -> {
                            getString(R.string.gender_unknown)
                        }

                        1 -> {
                            getString(R.string.gender_man)
                        }

                        2 -> {
                            getString(R.string.gender_woman)
                        }

                        else -> {
                            ""
                        }
                    }
                    binding.tvGenderOption.setText(gender)
                    if (!TextUtils.isEmpty(userInfoBean.birthday)) {
                        binding.tvBirthOption.setText(userInfoBean.birthday)
                    }
                    if (!TextUtils.isEmpty(userInfoBean.area)) {
                        binding.tvAreaOption.setText(userInfoBean.area)
                    }
                    if (!TextUtils.isEmpty(userInfoBean.headSculpture)) {
                        // Values starting with "http" are used as full URLs. Anything else, such
                        // as a relative path, goes through ImageUrlUtils first.
                        val imgPath: String = if (userInfoBean.headSculpture.startsWith("http")) userInfoBean.headSculpture else ImageUrlUtils.toFullUrl(
                            userInfoBean.headSculpture
                        )
                        val imageView = binding.ifvAvatar
                        val requestOptions = RequestOptions()
                            .error(R.drawable.error_img)
                        Glide.with(imageView.context)
                            .load(imgPath)
                            .apply(requestOptions)
                            .into(imageView)
                    }
                }
            }

            override fun onError(data: Any?, code: Int, msg: String?) {
                // msg may be null here; showToast turns null into an empty string.
                showToast(msg)
            }
        }
        httpClient.requestWithClassCallback(call, callBack, UserInfoBean::class.java)
    }

    override fun showLoading() {
        // A finishing activity gets no dialog, so nothing is attached to a window that is closing.
        if (isFinishing) return
        // The dialog lives in a shared holder. It is built once and reused until hideLoading
        // clears it.
        if (DialogHolder.dialog == null) {
            val builder = LoadingDialog.Builder(this)
            builder.message = null
            // The holder is filled only here. A dialog from an earlier call is reused as long as
            // hideLoading has not cleared it.
            DialogHolder.dialog = builder.create(false, false)
        }
        val dialog: Dialog? = DialogHolder.dialog
        // The holder was filled just above when empty, so it is non-null at this point.
        dialog!!.show()
    }

    override fun hideLoading() {
        if (isFinishing) {
            // After onDestroy the window is gone and dismiss would throw, so only the holder is cleared.
            if (!isDestroyed) DialogHolder.dialog?.dismiss()
            DialogHolder.dialog = null
            return
        }
        if (DialogHolder.dialog != null) {
            val dialog: Dialog? = DialogHolder.dialog
            // Otherwise the shared holder is cleared only when the dialog was actually showing. A dialog
            // that exists but is hidden is kept for the next showLoading.
            if (dialog!!.isShowing) {
                dialog.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    fun showToast(msg: String?) {
        ToastUtils.showToast(this, msg ?: "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the picker and the crop screen report back through this method, and requestCode
        // tells them apart.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_THUMB) {
                val uri = data!!.data
                if (uri != null) {
                    //开启裁剪
                    val destinationFileName = System.currentTimeMillis().toString() + "_AvatarCropImage.jpeg"
                    // The crop output goes to the shared public Pictures folder, not app-private
                    // storage.
                    val baseDir: String? = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .getAbsolutePath()
                    val destination = File(baseDir, destinationFileName)
                    val uCrop = UCrop.of(uri, Uri.fromFile(destination)) //设置裁剪后图片存储路径
                        .withAspectRatio(1F, 1F) //设置图片宽高比

                    val options = UCrop.Options()
                    options.setCompressionFormat(Bitmap.CompressFormat.JPEG) //设置图片压缩格式
                    // The compression quality is on a 0 to 100 scale, so 70 trades some image
                    // detail for a smaller upload.
                    options.setCompressionQuality(70) //设置压缩质量
                    options.setHideBottomControls(true) // 隐藏底下的控制工具
                    uCrop.withOptions(options)
                    // UCrop starts its own activity with UCrop.REQUEST_CROP, so the cropped result
                    // comes back to the else-if branch below.
                    uCrop.start(this)
                } else {
                    showToast(getString(R.string.toast_retrieve_fail))
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                val resultUri = UCrop.getOutput(data!!)
                if (resultUri != null) {
                    // The output is a file URI built from the destination file, so its path is the
                    // local JPEG that gets uploaded.
                    val imageUri = resultUri.path
                    val imgList = NotifyingArrayList<String?>()
                    // The uploader takes a list, here holding just the one cropped image path.
                    imgList.add(imageUri)
                    //上传头像
                    ImageUploader().upload(this, imgList, null, object : ImageUploader.Callback {
                        override fun onSuccess(resourceList: NotifyingArrayList<String?>?) {
                        }
                    })
                } else {
                    showToast(getString(R.string.toast_crop_retrieve_fail))
                }
            }
        }
        // This check is separate from the RESULT_OK block. UCrop.RESULT_ERROR differs from
        // RESULT_OK, so a single result never runs both.
        if (resultCode == UCrop.RESULT_ERROR) {
            val exception = UCrop.getError(data!!)
            if (exception != null) {
                showToast(exception.message)
            } else {
                showToast(getString(R.string.toast_crop_fail))
            }
        }
    }

    override fun onInit() {
        //主题设置
        val theme: Int? = MmkvStore.getInt("KEY_THEME")
        // Only theme value 1 switches to the light back icon. A null or any other value keeps the
        // icon set in the layout.
        if (theme != null && theme == 1) {
            binding.ivBack.setImageResource(R.drawable.back_icon_light)
        }
        // Profile loading starts before the listeners are set. Its views fill in later, when the
        // network callback runs.
        loadUserInfo()
        binding.ivBack.setOnClickListener { finish() }
        // The picker opens only after storage permission is granted. A refusal stops at the toast
        // in verifyStorage.
        binding.clAvatar.setOnClickListener { verifyStorage(object : Callback {
            override fun onComplete() {
                val mediaIntent: Intent = Intent()
                mediaIntent.setType("image/*")
                mediaIntent.setAction(Intent.ACTION_GET_CONTENT)
                // The chooser has no title. Its pick comes back to onActivityResult under
                // REQUEST_THUMB.
                startActivityForResult(Intent.createChooser(mediaIntent, null), REQUEST_THUMB)
            }
        }) }
        //姓名
        binding.clName.setOnClickListener {
            val intent: Intent = Intent(this@EditInformationActivity, EditNameActivity::class.java)
            // Started without a request code, so nothing returns to onActivityResult. The fields
            // here are loaded only by the loadUserInfo call in onInit.
            startActivity(intent)
        }
        binding.clProfile.setOnClickListener {

        }
        binding.clGender.setOnClickListener {

        }
        binding.clBirth.setOnClickListener {

        }
        binding.clArea.setOnClickListener {

        }
    }

    /**
     * viewBinding is a getter with no backing field, so each call inflates a new layout and builds
     * a new binding.
     */
    override fun inflateBinding() = viewBinding

    val viewBinding: ActivityEditInformationBinding
        get() {
            val rootView: View = LayoutInflater.from(this).inflate(R.layout.activity_edit_information, null, false)
            // id of the required view that is looked up and may be missing
            var missingId = R.id.cl_area
            run {
                val clArea = ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run
                missingId = R.id.cl_avatar
                val clAvatar = ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run
                missingId = R.id.cl_birth
                val clBirth = ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run
                missingId = R.id.cl_gender
                val clGender = ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run
                missingId = R.id.cl_lianwu
                // Some views, like this one, are only checked for presence and are not passed to
                // the binding constructor.
                ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run
                missingId = R.id.cl_name
                val clName = ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run
                missingId = R.id.cl_profile
                val clProfile = ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run
                missingId = R.id.ifv_avatar
                val ifvAvatar = ViewBindings.findChildViewById<ImageFilterView>(rootView, missingId) ?: return@run
                missingId = R.id.ifv_avatar_shift
                ViewBindings.findChildViewById<ImageFilterView>(rootView, missingId) ?: return@run
                missingId = R.id.iv_back
                val ivBack = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
                missingId = R.id.rl_avatar
                ViewBindings.findChildViewById<RelativeLayout>(rootView, missingId) ?: return@run
                missingId = R.id.tv_area
                ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
                missingId = R.id.tv_area_option
                val tvAreaOption = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
                missingId = R.id.tv_birth
                ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
                missingId = R.id.tv_birth_option
                val tvBirthOption = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
                missingId = R.id.tv_gender
                ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
                missingId = R.id.tv_gender_option
                val tvGenderOption = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
                missingId = R.id.tv_lianwu
                ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
                missingId = R.id.tv_lianwu_num
                val tvLianwuNum = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
                missingId = R.id.tv_name
                ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
                missingId = R.id.tv_profile
                ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
                missingId = R.id.tv_profile_content
                val tvProfileContent = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
                missingId = R.id.tv_title
                ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
                missingId = R.id.tv_world_name
                val tvWorldName = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
                // This is a non-local return from the getter, so the throw below runs only when a
                // lookup broke out early. The cast needs the layout's root to be a
                // ConstraintLayout.
                return ActivityEditInformationBinding(
                    rootView as ConstraintLayout,
                    clArea, clAvatar, clBirth, clGender,
                    clName, clProfile, ifvAvatar, ivBack, tvAreaOption,
                    tvBirthOption, tvGenderOption, tvLianwuNum, tvProfileContent, tvWorldName
                )
            }
            // Worked case: if tv_title is missing, the exception names the tv_title resource in
            // the package:type/entry form returned by getResourceName.
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

    override fun createPresenter(): AvatarEditPresenter {
        // A new presenter is created each time this is called. Any caching is left to the base
        // class.
        return AvatarEditPresenter()
    }

    /**
     * Lets verifyStorage run the follow-up action, such as opening the picker, only once
     * permission is granted.
     */
    interface Callback {
        fun onComplete()
    }

    /**
     * Takes a field's new value, keyed by the field's name (such as sex).
     */
    interface EditInformationListener {
        fun update(key: String, value: Any?)
    }

    /**
     * Asks for storage access, then runs callback; a refusal only shows a toast.
     */
    fun verifyStorage(callback: Callback) {
        // Both storage permissions are requested in one call, and the subscriber gets a single
        // boolean. The subscription is handed to addDisposable rather than kept here.
        addDisposable(PermissionManager(this).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe { granted ->
            if (granted) callback.onComplete() else showToast(getString(R.string.enable_permission_toast))
        })
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * This key matches the sex example in EditInformationListener's comment.
         */
        const val sex = "sex"

        /**
         * Request code for the image picker. It only has to differ from UCrop.REQUEST_CROP so
         * onActivityResult can tell the two results apart.
         */
        private const val REQUEST_THUMB = 24
    }
}
