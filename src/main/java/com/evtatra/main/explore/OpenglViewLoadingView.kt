/*
 * Wraps an OpenGL model view (glView) with a loading overlay and drives a model download for it.
 * loadModel checks the ModelBean, points a lazily created ModelDownloader at a cache folder for
 * that model, asks for storage permission and subscribes a ModelDownloadTask to that request.
 * Download status comes back through a StatusListener, which posts a ModelLoadTask to the UI
 * thread. showLoadingState and showErrorState switch the overlay, and the error text also works as
 * a retry button that reloads the last ModelBean. The remaining methods pass settings and
 * listeners on to glView and record whether a press landed on it.
 */
package com.evtatra.main.explore

import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.explore.ModelLoadTask
import com.evtatra.main.R
import com.evtatra.main.databinding.OpenglLoadingViewBinding
import com.evtatra.main.explore.request.ModelBean
import com.evtatra.main.opengl.ActionCallback
import com.evtatra.main.opengl.LoadingListener
import com.evtatra.main.opengl.ModelDownloadTask
import com.evtatra.main.opengl.ModelDownloader
import com.evtatra.main.opengl.StatusListener
import com.evtatra.main.policy.TipsDialogFragment
import com.evtatra.main.utils.MmkvStore
import download.DownloadResult
import app.policy.holder.TipsDialogHolder
import app.log.Logger
import app.permission.PermissionManager
import java.io.File

open class OpenglViewLoadingView : FrameLayout {

    lateinit var binding: OpenglLoadingViewBinding
    @JvmField var translate: Float = 0f
    /**
     * Read once when the view is built; any value other than 1 makes bindViews swap the loading
     * panel's background for a half-transparent dark colour.
     */
    @JvmField val theme = MmkvStore.getInt("KEY_THEME")
    @JvmField var progress: Float? = null
    /**
     * Created on the first loadModel call with a usable ModelBean and reused after that, so it
     * keeps the activity passed on that first call.
     */
    @JvmField var downloader: ModelDownloader? = null
    /**
     * Set by loadModel and read again by the retry click in bindViews.
     */
    @JvmField var activity: Activity? = null
    @JvmField var state: Int = 0 // 状态标记
    /**
     * Stored before the bean is checked, so the retry click reloads whatever was passed last, an
     * unusable bean included.
     */
    @JvmField var modelBean: ModelBean? = null//记录最后一次加载的model
    @JvmField var loaded: Boolean = false
    @JvmField var glAreaTouched: Boolean = false // 手指是否按下过模型区域



    constructor(context: Context) : super(context) {
        bindViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        bindViews()
    }

    fun bindViews() {

        // Inflates the layout with this view as its parent and binds the generated views; every
        // constructor calls this, so binding is ready once construction ends.
        binding = OpenglLoadingViewBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.opengl_loading_view, this)
        )
        if (1 != theme) {
            binding.flLoadingSize.background = null
            binding.flLoadingSize.setBackgroundColor(Color.parseColor("#80181818"))
        }
        // Retry: shows the spinner at once, then reloads the last ModelBean with allowCellular
        // true; nothing reloads if no bean has been stored yet.
        binding.tvLaodingSize.setOnClickListener {  showLoadingState()
            modelBean?.apply {
                loadModel(this,activity!!,true)
            }
        }
    }

    fun loadModel(modelBean: ModelBean?, activity: Activity, allowCellular: Boolean) {
        this.modelBean = modelBean
        this.activity = activity
        // Without modelUpdateTime or storageKey no cache folder can be named, so the overlay shows
        // the error text with its icon and no download is set up.
        if (modelBean == null || modelBean.modelUpdateTime == null || modelBean.storageKey == null) {
            showErrorState()
            binding.tvLaodingSize.setText(R.string.gl_loading_error)
            // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to
            // its intrinsic width and height.
            val errorDrawable = resources.getDrawable(R.drawable.loading_error)
            errorDrawable.setBounds(
                0,
                0,
                errorDrawable.intrinsicWidth,
                errorDrawable.intrinsicHeight
            )
            binding.tvLaodingSize.setCompoundDrawables(errorDrawable, null, null, null)
            return
        }
        if (downloader == null) {
            downloader = ModelDownloader(activity)
        }
        showLoadingState()

        downloader?.apply {
            val modelName = modelBean.modelName
            val modelVersion = modelBean.modelUpdateTime
            val key = modelBean.storageKey
            // A storageKey that is non-null but empty passes the check above and is rejected here
            // by throwing.
            if (TextUtils.isEmpty(key)) {
                throw NullPointerException("key 不能为null")
            }
            // Each status is logged, then handed to a ModelLoadTask on the UI thread; if the
            // activity is already destroyed, the status is dropped after logging.
            statusListener = object :StatusListener{
                override fun onStatusChanged(status: Int, result: DownloadResult) {
                    Logger.d("OpenglViewLoadingView",status.toString()+result.message)
                    val status1 = activity.isDestroyed
                    Logger.d("OpenglViewLoadingView","status:$status1")
                    if (!activity.isDestroyed){
                      activity.runOnUiThread(ModelLoadTask(this@OpenglViewLoadingView,status,activity,allowCellular,modelBean,result))
                    }
                }

            }
            // One folder per key and update time: key "car" with update time "17" gives
            // baseDir/car17/, so a changed update time yields a different folder.
            val modelCacheDir = "$baseDir/$key$modelVersion" + "/"
            // With no modelName, the model file inside that folder is named Toy.
            if (TextUtils.isEmpty(modelName)) {

                modelFile = File("${modelCacheDir}Toy")
                cacheDir = File(modelCacheDir)
            } else {
                modelFile = File("${modelCacheDir}$modelName")
                cacheDir = File(modelCacheDir)
            }
            // While write permission is missing, a TipsDialogFragment explaining storage access is
            // shown first and kept in TipsDialogHolder.tipsDialog; this path casts the activity to
            // FragmentActivity.
            val permissionManager = PermissionManager(this.activity)
            if (!permissionManager.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Explain why storage access is needed before asking for it
                val fragmentActivity = this.activity as FragmentActivity
                val tipsMessage = fragmentActivity.getString(R.string.authority_tips)
                val fragment = TipsDialogFragment()
                val bundle = Bundle()
                bundle.putString("tips_message", tipsMessage)
                fragment.arguments = bundle
                TipsDialogHolder.tipsDialog = fragment
                fragment.show(fragmentActivity.supportFragmentManager, "TipsDialogFragment")
            }

            // The request runs whether or not permission is already granted; ModelDownloadTask
            // gets its result along with the downloader, version, key and the listener set above.
            permissionManager.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe(
                ModelDownloadTask(
                    this@apply,
                    modelVersion,
                    key,
                    statusListener!!
                )
            )

        }
    }

    /**
     * Spinner shown and text hidden; the panel that holds both stays visible.
     */
    fun showLoadingState() {
        binding.llLoading.root.visibility = View.VISIBLE
        binding.flLoadingSize.visibility = View.VISIBLE
        binding.tvLaodingSize.visibility = View.GONE
    }




    /**
     * Spinner hidden and the error/retry text shown inside the still-visible panel.
     */
    fun showErrorState() {
        binding.llLoading.root.visibility = View.GONE
        binding.flLoadingSize.visibility = View.VISIBLE
        binding.tvLaodingSize.visibility = View.VISIBLE
    }



    /**
     * Passes on glView's startAnimator, which may be null.
     */
    fun getStartAnimator(): Animator? = binding.glView.startAnimator

    /**
     * Marks the GL area as touched once a press lands inside glView's bounds; the touch itself is
     * handed on unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val glView = binding.glView
            // glView's bounds in this view's coordinates (it sits inside the inflated layout).
            val glArea = Rect()
            glView.getDrawingRect(glArea)
            offsetDescendantRectToMyCoords(glView, glArea)
            if (glView.visibility == View.VISIBLE && glArea.contains(ev.x.toInt(), ev.y.toInt())) {
                glAreaTouched = true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Whether the GL area has been touched since this view was built.
     */
    fun isGlAreaTouchedValue(): Boolean = glAreaTouched

    /**
     * Only stores the value; nothing in this class reads translate.
     */
    fun setTranslate(translate: Float) {
        this.translate = translate
    }

    /**
     * These setters hand their argument straight to glView and keep no copy here.
     */
    fun setIsOnClick(isOnClick: Boolean) {
        binding.glView.setIsOnClick(isOnClick)
    }

    fun setOnClickListeners(listener: ActionCallback) {
        binding.glView.setOnClickListeners(listener)
    }

    fun setOpenGlLoadingListener(loadingListener: LoadingListener) {
        binding.glView.openGlLoadingListener = loadingListener
    }
}
