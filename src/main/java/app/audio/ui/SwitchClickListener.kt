/*
 * One click handler serves several kinds of list item, picking its work by the type code fixed at
 * construction and casting the untyped target and extra to what that code expects. Type 0 rebuilds
 * a photo adapter's entry list from its items and opens a full-screen image viewer at the clicked
 * item, with one customizer acting as pager listener, viewer callback and lifecycle observer. Type
 * 1 passes the position and node to a recommendation adapter's action. Codes other than 0, 1 and 2
 * remove a tag from a flow-tag adapter, reset the layout when it empties and post a RefreshEvent.
 */
package app.audio.ui

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import app.flowlayout.tag.ToyFlowTagAdapter
import app.imageviewer.ImageTransformer
import app.imageviewer.ImageLoader
import app.imageviewer2.ImageViewerLauncher
import app.paging.MediaItem2
import com.github.iielse.imageviewer.ImageViewerActionViewModel
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.explore.adapter.PhotoAdapter
import com.evtatra.main.home.adapter.RecommendNodeAdapter
import com.evtatra.main.home.bean.Node
import com.evtatra.main.media.business.SimpleViewerCustomizer
import com.evtatra.main.request.bean.SearchLinkBean
import com.evtatra.main.search.activity.NewConnectionSearchAdapter
import com.evtatra.main.utils.AppThreadPool
import com.evtatra.main.widget.flowlayout.ToyFlowLayout
import model2.RefreshEvent
import upload.ImageUrlUtils
import viewer.ListDataSource

class SwitchClickListener : View.OnClickListener {
    /**
     * target and extra hold the objects the chosen branch casts; if they don't match type, onClick
     * throws ClassCastException.
     */
    val target: Any?
    val extra: Any?
    val position: Int
    val type: Int

    /**
     * Photo-grid form: target is the view holder, extra the adapter whose items and entries feed
     * the viewer.
     */
    constructor(holder: PhotoAdapter.ViewHolder, items: PhotoAdapter, position: Int) {
        this.type = 0
        this.target = holder
        this.extra = items
        this.position = position
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val viewholder = target as PhotoAdapter.ViewHolder
                val vi = extra as PhotoAdapter
                val list = vi.items
                val dataList = vi.entries
                // entries is cleared and refilled on each click, so after the loop it holds one
                // MediaItem2 per item in the same order; that same list goes to both the data
                // source and the customizer.
                dataList.clear()
                // A null items list throws here, before the viewer opens.
                val count = list!!.size
                var current: MediaItem2? = null
                val activity = viewholder.activity
                for (index in 0 until count) {
                    // Items with auditType 2 show their wholeCover; all others use the full URL
                    // built from key.
                    val url = if (list[index].auditType == 2) list[index].wholeCover else {
                        val fullUrl = ImageUrlUtils.toFullUrl(list[index].key)
                        if (list[index].type == 1) {
                            val item = list[index]
                            // A type 1 item with timeLength 0 and a non-empty key gets a
                            // background task queued; its URL is still used either way.
                            if (item.timeLength == 0L && !TextUtils.isEmpty(item.key)) {
                                AppThreadPool.getInstance()
                                AppThreadPool.executeTask(app.dispatch.MusicWidgetTask(item, 9))
                            }
                        }
                        fullUrl
                    }
                    val resourceId = list[index].resourceId
                    val resourceStr = if (list[index].type == 1) "2" else "3"
                    val largeImage = ImageUrlUtils.isLargeImage(activity, list[index].imageWidth, list[index].imageHeight)
                    val newItem = MediaItem2(resourceId, url, resourceStr, largeImage, "")
                    dataList.add(newItem)
                    // Only the item at the clicked position becomes current; if position is out of
                    // range, current stays null and the viewer starts at id 0.
                    if (position == index) {
                        current = newItem
                    }
                }
                val viewer = ImageViewerLauncher(viewholder.context, ImageLoader(), ListDataSource(dataList), ImageTransformer(), current?.itemId
                        ?: 0L)
                val customer = SimpleViewerCustomizer()
                // Editing is allowed only when the holder is enabled and the activity, cast to
                // ExploreEditActivity, reports save mode.
                val isEnabled = if (viewholder.enabled) (activity as ExploreEditActivity).isSaveMode() else false
                customer.activity = activity
                customer.dataList = dataList
                customer.editable = isEnabled
                customer.initialized = true
                customer.viewModel = ViewModelProvider(activity).get(ImageViewerActionViewModel::class.java)
                // The customizer is fully set up before it is registered in its three roles and
                // showViewer is called.
                activity.lifecycle.addObserver(customer)
                viewer.pagerListener = customer
                viewer.viewerCallback = customer
                viewer.showViewer()
            }
            1 -> {
                val adapter = target as RecommendNodeAdapter
                val node = (extra as Node)
                adapter.action.invoke(position, node)
            }
            2 -> {
                val search = target as NewConnectionSearchAdapter
                val item = extra as SearchLinkBean
                throw NullPointerException()
            }
            else -> {
                val vh = target as ToyFlowTagAdapter
                val test = extra as ToyFlowLayout
                // Removal uses the position fixed at construction; a position outside the list
                // throws IndexOutOfBoundsException.
                vh.getData().removeAt(position)
                vh.refresh()
                // The layout's own adapter must be non-null; once no tags remain, the layout
                // leaves delete mode, allows adding again and tells its tag listener.
                if (test.flowLayoutAdapter!!.getData().isEmpty()) {
                    test.deleteMode = false
                    test.canAdd = true
                    test.flowLayoutAdapter!!.setEditMode(false)
                    if (test.tagClickListener != null) {
                        test.tagClickListener!!.onTagRemoved()
                    }
                }
                // The event is posted on every removal, whether or not the list became empty.
                val event = RefreshEvent()
                EventBus.getDefault().post(event)
            }
        }
    }

    /**
     * General form, where the caller chooses target and extra to match type.
     */
    constructor(position: Int, target: Any?, extra: Any?, type: Int) {
        this.type = type
        this.target = target
        this.position = position
        this.extra = extra
    }
}
