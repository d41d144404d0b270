/*
 * Loads the trace moment data for one instance id and shows it as a read-only list of patches,
 * then smooth-scrolls that list to a position passed in the intent. onInit shows the loading
 * dialog through the presenter's view reference and posts a JSON request. onTraceMomentLoaded
 * stores the node list, builds the adapter and fills the RecyclerView. Tapping media in a patch
 * opens a full-screen viewer built from every non-text item. The loading dialog is kept in the
 * shared DialogHolder, so showLoadingView and hideLoadingView must handle a dialog that another
 * screen built.
 */
package com.evtatra.main.trace

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evtatra.main.utils.DialogHolder
import com.alibaba.fastjson.JSON
import com.google.gson.JsonObject
import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityTraceMomentBinding
import com.evtatra.main.media.business.SimpleViewerCustomizer
import com.evtatra.main.request.bean.ArtItem
import com.evtatra.main.request.bean.SpatialPatchListBean
import com.evtatra.main.request.bean.TraceMomentBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.ScrollEditText
import com.evtatra.main.widget.TopSmoothScroller
import com.evtatra.main.widget.flowlayout.ToyFlowLayout
import h9.TraceMomentCallback
import model2.DataWrapper
import jb.TraceMomentView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import app.imageviewer2.ImageViewerLauncher
import app.imageviewer.ImageLoader
import app.imageviewer.ImageTransformer
import upload.ImageUrlUtils
import app.paging.MediaItem2
import app.auth.WeakViewHolder
import r9.TraceMomentLoadListener
import r9.TraceMomentPresenter
import viewer.ListDataSource
import api.TraceApi
import app.api.ApiClient
import app.log.Logger
import app.log.ToastUtils
import zd.GlobalFlags
import java.util.regex.Pattern

class TraceMomentActivity : BaseMVPActivity<ActivityTraceMomentBinding, TraceMomentPresenter>(),MomentFragmentWithFooterAdapter.OnItemListener, TraceMomentView {
    /**
     * Read from the "position" extra, with 0 when the extra is absent, and used only as the target
     * of the smooth scroll in updateRecyclerView.
     */
    var position: Int = 0
    /**
     * Sent as the only request field. It is empty when the extra is missing, and the request is
     * still made.
     */
    var instanceId: String = ""
    private var adapter: MomentFragmentWithFooterAdapter? = null
    private var spatialPatchList: MutableList<SpatialPatchListBean>? = null
    private var layoutManager: LinearLayoutManager? = null
    override fun inflateBinding(): ActivityTraceMomentBinding {
        return ActivityTraceMomentBinding.inflate(layoutInflater)
    }

    override fun getIntentExtra() {
        super.getIntentExtra()
        position = intent?.getIntExtra("position", 0)!!
        instanceId = intent?.getStringExtra("instanceId") ?: ""
    }

    override fun onInit() {
        super.onInit()
        setTitleView("")
        // The presenter must already exist from createPresenter before onInit runs, or this
        // non-null assertion throws.
        val traceMomentPresenter = presenter!! as TraceMomentPresenter
        val viewReference = traceMomentPresenter.viewReference
        // With no view reference, neither the loading dialog nor the request happens.
        if (viewReference != null) {
            viewReference.get()?.showLoadingView()
            val loadListener = TraceMomentLoadListener(viewReference)
            val client = ApiClient.instance
            val callback = TraceMomentCallback(loadListener)
            val apiService = client.create(TraceApi::class.java)
            // Request the trace moment data of this instance as a JSON body
            val params = hashMapOf("instanceId" to instanceId)
            // For example, instanceId "abc" gives the body {"instanceId":"abc"}.
            val json = JSON.toJSONString(params)
            client.enqueue(
                apiService.getTraceMoment(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                callback,
                TraceMomentBean::class.java,
            )
        }
    }

    override fun createPresenter(): TraceMomentPresenter {
        return TraceMomentPresenter()
    }


    override fun onTextChanged(tags: String?, position: Int) {

    }

    override fun onUpdateLabel(
        bean: SpatialPatchListBean?,
        position: Int,
        flowLayout: ToyFlowLayout?,
        imageParent: ImageView?,
    ) {

    }

    override fun onTitleEdit(position: Int, iv: ImageView?) {

    }

    override fun onContentFocusChanged(
        editText: EditText?,
        patch: SpatialPatchListBean?,
        absoluteAdapterPosition: Int,
        position: Int,
    ) {

    }

    override fun onTextModuleEdit(
        bean: SpatialPatchListBean?,
        position: Int,
        absoluteAdapterPosition: Int,
        itemLayout: LinearLayout?,
    ) {

    }

    override fun onScrollTextFocusChanged(
        et_content: ScrollEditText?,
        textList: MutableList<ArtItem>?,
        deleteNameList: MutableList<String>?,
        offset: Int,
        start: Int,
        absoluteAdapterPosition: Int,
    ) {

    }

    /**
     * Holds the patch list from the last onEditArtItems call. Here it is only read for logging.
     */
    private var mArtItem: List<ArtItem>? = null
    override fun onEditArtItems(
        patchList: List<ArtItem>,
        list: MutableList<MediaItem2>,
        clickPosition: Int,
    ) {
        mArtItem=patchList
        // The flag is reset before the empty check, so an empty list still clears it.
        GlobalFlags.isLoading = false
        if (patchList.isEmpty()) {
            return
        }
        val imageItemList: ArrayList<MediaItem2> = arrayListOf()
        Logger.debug("mArtItem size>>>${mArtItem?.size}")
        var id: Long = 1
        // Patches with resourceType "1" or "4" are skipped. Every other patch adds one item per
        // content entry, with ids counting up from 1 across patches. For example, patches of types
        // "2" (two urls), "1", and "3" (one url) give ids 1, 2, 3.
        for (patchIndex in patchList.indices) {
            if (patchList[patchIndex].resourceType == "1" || patchList[patchIndex].resourceType == "4") {
            } else {
                // Content must be non-null for every patch that is not skipped, or this throws.
                for (urlIndex in patchList[patchIndex].content!!.indices) {
                    val url = ImageUrlUtils.toFullUrl(
                        patchList[patchIndex].content!![urlIndex],
                    )
                    val itemType = patchList[patchIndex].resourceType!!
                    val imageItem = MediaItem2(id++, url, itemType, false, "")
                    // The video check is only logged and does not change the item.
                    val isVideo = Pattern.compile(".+\\.(mp4|avi|mov)").matcher(url).matches()

                    Logger.debug("itemType check>>>>${url},${isVideo}")
                    imageItemList.add(imageItem)
                }
            }
        }

        // The clicked entry's url is compared with each full url after the base URL is removed.
        // clickPosition must be a valid index into list. If nothing matches, startId falls back to
        // 1, which is the first viewer item.
        val currentItem =
            imageItemList.firstOrNull {
                list[clickPosition].url ==
                        it.url.replace(ImageUrlUtils.getBaseUrl(), "")
            }

        val startId = currentItem?.itemId ?: 1L
        val source = ListDataSource(imageItemList)
        val config = ImageLoader()
        //组装显示策略
        val viewerStyle = ImageTransformer()
        // The customizer is attached to the launcher before showViewer, using the same item list
        // the viewer displays.
        val controller = ImageViewerLauncher(this, config, source, viewerStyle, startId).apply {
            SimpleViewerCustomizer().attach(imageItemList, this@TraceMomentActivity, this, false)
        }
        controller.showViewer()
    }

    override fun onTraceMomentLoaded(data: TraceMomentBean) {
        // This unchecked cast needs nodeList to be a mutable list of SpatialPatchListBean. It is
        // stored so updateRecyclerView can hand it to the adapter.
        spatialPatchList = data.nodeList as MutableList<SpatialPatchListBean>
        // A new adapter replaces any earlier one on each load.
        adapter = MomentFragmentWithFooterAdapter(this, (binding as ActivityTraceMomentBinding).mRecyclerView)
        updateRecyclerView()
    }

    private fun updateRecyclerView() {
        // A fresh vertical layout manager is created here, and it is the one later used to start
        // the scroll.
        layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        (binding as ActivityTraceMomentBinding).mRecyclerView.getRecyclerView().layoutManager = layoutManager
        (binding as ActivityTraceMomentBinding).mRecyclerView.getRecyclerView().adapter = adapter
        // The listener is set so the adapter's item callbacks, including onEditArtItems, reach
        // this activity.
        adapter!!.mListener = this@TraceMomentActivity
        adapter!!.apply {
            mData = spatialPatchList
            notifyDataSetChanged()
        }
        // Editing is switched off after the data is set, so the list is shown read-only. Each
        // block triggers its own full refresh.
        adapter!!.apply {
            isEditable = false
            notifyDataSetChanged()
        }
        // Scroll the list so that the requested item ends up at the top
        val scroller: RecyclerView.SmoothScroller =
            TopSmoothScroller((binding as ActivityTraceMomentBinding).mRecyclerView.context)
        // The scroller is built with the RecyclerView's context and starts after the adapter is
        // attached, so the target can resolve against the new data.
        scroller.targetPosition = position
        layoutManager?.startSmoothScroll(scroller)
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(this, msg)
    }

    override fun showLoadingView() {
        // When the dialog holder was built for another screen, a new dialog is created and it
        // replaces that one.
        if (!isFinishing) {
            // The dialog lives in a shared holder; one built for this activity is reused until
            // hidden, and nothing is shown while this activity is finishing.
            if (!DialogHolder.isBuiltWith(this)) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog!!.show()
        }
    }

    override fun hideLoadingView() {
        // While this screen is active, any showing dialog in the holder is dismissed and cleared,
        // whichever screen built it.
        if (!isFinishing) {
            val dialog = DialogHolder.dialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
                DialogHolder.dialog = null
            }
        } else if (DialogHolder.isBuiltWith(this)) {
            // A finishing screen drops its own dialog so no later screen reuses it; it is
            // dismissed only while its window is still there.
            if (!isDestroyed) DialogHolder.dialog!!.dismiss()
            // The holder is cleared even when the activity is already destroyed and dismiss was
            // skipped.
            DialogHolder.dialog = null
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * EventBus delivers this on the main thread. The handler does nothing with the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteImageEvent(event: DataWrapper) {
    }

    companion object
}
