/*
 * Shows one node's shape as an OpenGL 3D model, a cover image loaded by Glide, or an error image
 * when there is no URL. initData reads the NodeDetailsBean argument, and initView hands it to
 * showNodeDetails. That method rewires the loading view's listeners, sets the title text and picks
 * what to display. The EventBus handlers update the title on privacy changes, swap the cover when
 * media refreshes, and re-fetch details on SelectMode before running showNodeDetails again.
 * onDestroyView unregisters the ListenerHub callback and pauses the GL view.
 */
package com.evtatra.main.explore.activity

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.api2.ExploreApi
import app.common.callback.ProgressCallback
import app.explore.listeners.ViewerOpenListener
import app.log.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentTabShapeBinding
import com.evtatra.main.databinding.FragmentTabShapeBinding.inflate
import com.evtatra.main.explore.dialog.ShapeModelDialog
import com.evtatra.main.explore.request.ModelBean
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.opengl.ActionCallback
import com.evtatra.main.opengl.LoadingListener
import com.evtatra.main.opengl.SelectMode
import event.PrivacyStatusEvent
import home.explore.MediaLibPresenter
import listener.ListenerHub
import model2.ResourceList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import upload.ImageUrlUtils

class TabShapeFragment : BaseMVPFragment<FragmentTabShapeBinding, MediaLibPresenter>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabShapeBinding {
        return inflate(layoutInflater)
    }

    override fun createPresenter(): MediaLibPresenter {
        return MediaLibPresenter()
    }

    /**
     * In the foreground: resumed and visible to the user, as LazyFragment reads it for onVisible.
     */
    val isForeground: Boolean
        get() = isResumed && userVisibleHint

    /**
     * 3d模型的数据
     */
    private lateinit var mNodeDetailsBean: NodeDetailsBean

    /**
     * Holds the callback this fragment last put in ListenerHub.listeners, so it can be removed
     * before a new one is added and again in onDestroyView. Without it, every showNodeDetails call
     * (initView and each SelectMode refresh) would leave another lambda that touches this binding.
     */
    private var mEventAction: (() -> Unit)? = null

    override fun initData() {
        // The argument is required: if "NodeDetailsBean" is missing, !! throws. This must run
        // before initView, which reads the lateinit field.
        mNodeDetailsBean = arguments?.getParcelable("NodeDetailsBean")!!
    }

    override fun initView() {
        showNodeDetails(mNodeDetailsBean)
    }

    /**
     * May run many times on the same view. Each call replaces the ListenerHub callback, the click
     * and load listeners and the icon click target with ones bound to the given bean.
     */
    fun showNodeDetails(nodeDetailsBean: NodeDetailsBean) {
        // 注册事件回调，同一个回调只添加一次
        val listeners = ListenerHub.listeners
        // Acts only after the GL area has been touched. In the foreground it resumes and animates
        // the GL view; otherwise it plays the end animation and pauses rendering.
        val onEventAction: () -> Unit = action@{
            if (!binding.loadingView.isGlAreaTouchedValue()) return@action
            if (isForeground) {
                binding.loadingView.binding.glView.onResume()
                binding.loadingView.binding.glView.startAnimation()
            } else {
                binding.loadingView.binding.glView.startEndAnimation {

                }
                binding.loadingView.binding.glView.onPause()
            }
        }
        // Removing the previous callback first keeps exactly one entry from this fragment in the
        // shared list across repeated calls.
        mEventAction?.let { listeners.remove(it) }
        mEventAction = onEventAction
        if (!listeners.contains(onEventAction)) {
            listeners.add(onEventAction)
        }
        binding.loadingView.setIsOnClick(true)
        binding.loadingView.setOnClickListeners(object : ActionCallback {
            override fun onAction() {
                if (binding.loadingView.getStartAnimator()?.isStarted == true) {
                    binding.loadingView.getStartAnimator()?.cancel()
                }
                // The dialog gets the bean passed to this call, so after a SelectMode refresh it
                // shows the re-fetched details.
                val dialog = ShapeModelDialog(nodeDetailsBean, ShapeModelDialogCallback(this@TabShapeFragment))
                dialog.show(
                    activity!!.supportFragmentManager, "ShapeModelFragment"
                )
            }
        })

        binding.loadingView.setOpenGlLoadingListener(object : LoadingListener {
            // A failed model load falls back to the same error layout as a missing nodeUrl.
            override fun onLoadError() {
                binding.loadingView.visibility = View.GONE
                binding.linearLayout.visibility = View.VISIBLE
                binding.iconView.setImageResource(R.drawable.error_img)
            }

            override fun onLoadComplete() {
                binding.loadingView.binding.glView.startAnimation()
            }

        })

        // Title rules: for the user's own node, privacyType 1 hides the title and any other value
        // shows the 3D state text. For someone else's node, the cloned label is shown only when
        // isInitClone is set.
        if (nodeDetailsBean.isOwn) {
            if (nodeDetailsBean.privacyType == 1) {
                binding.titleText.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = getString(R.string.tab_shape_3d_state)
            }
        } else {
            if (nodeDetailsBean.isInitClone) {//显示copy
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.setText(R.string.node_shape_cloned)
                binding.titleText.setTextColor(requireContext().getColor(R.color.color_B3D82F))
            } else {
                binding.titleText.visibility = View.GONE
            }
        }

        // A null or empty nodeUrl loads nothing and shows the error image.
        if (nodeDetailsBean.nodeUrl.isNullOrEmpty()) {
            binding.loadingView.visibility = View.GONE
            binding.linearLayout.visibility = View.VISIBLE
            binding.iconView.setImageResource(R.drawable.error_img)
        } else {
            // Only clientType 1 loads the 3D model; any other value shows just the cover image.
            if (nodeDetailsBean.clientType == 1) { // 加载3d模型
                binding.linearLayout.visibility = View.GONE
                binding.loadingView.visibility = View.VISIBLE
                val bean = ModelBean()
                bean.modelName = nodeDetailsBean.nodeUrl
                bean.shapeURL = nodeDetailsBean.nodeCover
                bean.storageKey = nodeDetailsBean.modelStorageKey
                bean.modelFileLength = nodeDetailsBean.modelFileLength.toInt()
                bean.setModelUpdateTime(nodeDetailsBean.modelUpdateTime.toString())
                binding.loadingView.progress = 3f
                binding.loadingView.state = 0
                binding.loadingView.loadModel(bean, activity!!, false)
                // Every model gets the same environment map name, requested right after loadModel.
                val hdrName = "venetian_crossroads_2k"
                binding.loadingView.binding.glView.loadEnvironment(hdrName)
            } else {
                loadCover(nodeDetailsBean.nodeCover)
            }
        }
        // Set in every branch, including the error one, so tapping the icon always opens the
        // viewer on nodeUrl.
        binding.iconView.setOnClickListener(ViewerOpenListener(nodeDetailsBean.nodeUrl, this))
    }

    /**
     * Hides the GL view and shows the image layout, then loads the cover's full URL.
     * R.drawable.error_img is used on failure. binding.imageView is hidden on success and shown on
     * failure. Both listener methods return false, so Glide still puts the resource or error
     * drawable into iconView.
     */
    fun loadCover(nodeCover: String) {
        binding.loadingView.visibility = View.GONE
        binding.linearLayout.visibility = View.VISIBLE
        Glide.with(binding.iconView.context)
            .load(ImageUrlUtils.toFullUrl(nodeCover))
            .error(R.drawable.error_img).listener(object : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    binding.imageView.visibility = View.GONE
                    return false
                }

                @SuppressLint("CheckResult")
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    binding.imageView.visibility = View.VISIBLE
                    return false
                }
            }).into(binding.iconView)
    }

    /**
     * The callback is unregistered first, so ListenerHub can no longer reach this binding. The GL
     * view is paused only if it was in use. super is called last because the binding is read
     * before it.
     */
    override fun onDestroyView() {
        mEventAction?.let { ListenerHub.listeners.remove(it) }
        mEventAction = null
        if (binding.loadingView.visibility == View.VISIBLE) {
            binding.loadingView.binding.glView.onPause()
            binding.loadingView.binding.glView.startEndAnimation {

            }
        }
        super.onDestroyView()
    }

    /**
     * 收到隐私状态变化，更新状态文字
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivacyStatusEvent(event: PrivacyStatusEvent) {
        val status = event.status
        // Same rule as privacyType in showNodeDetails, applied here without checking isOwn.
        if (status == 1) {
            binding.titleText.visibility =View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = getString(R.string.tab_shape_3d_state)
        }
    }

    /**
     * 媒体资源刷新后，更新封面图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMediaEvent(event: ResourceList?) {
        // Only the first resource is used. A null event, a null list or an empty list changes
        // nothing. Afterwards the icon opens the cover URL instead of nodeUrl.
        event?.resources?.getOrNull(0)?.let {
            val cover: String = it.cover
            loadCover(cover)
            binding.iconView.setOnClickListener(ViewerOpenListener(it.cover, this))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectMode(event: SelectMode?) {
        // The event's content is not read. Details are fetched again for the nodeId of the bean
        // from the arguments. mNodeDetailsBean is not replaced, so every later fetch uses that
        // same nodeId. A null result is ignored.
        ExploreApi.instance.getNodeDetails(
            mNodeDetailsBean.nodeId,
            object : ProgressCallback<NodeDetailsBean?> {
                override fun onSuccess(bean: NodeDetailsBean?) {
                    if (bean != null) {
                        showNodeDetails(bean)
                    }
                }

                override fun onError(data: NodeDetailsBean?, errorCode: Int, errorMsg: String?) {
                    // A null errorMsg gives a toast with empty text.
                    ToastUtils.showToastSafely(
                        requireActivity(), errorMsg ?: ""
                    )
                }
            })
    }

    override fun onVisible() {
        // Resumes rendering only while the model view is shown; in cover or error mode the GL view
        // stays paused.
        if (binding.loadingView.visibility == View.VISIBLE) {
            binding.loadingView.binding.glView.onResume()
            binding.loadingView.binding.glView.startAnimation()
        }
    }
}
