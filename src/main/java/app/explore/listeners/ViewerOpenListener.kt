/*
 * Opens a full-screen image viewer for one image when the view is clicked. keyword is used as an
 * image path: it is made into a full URL and wrapped as the only MediaItem2 in a list. That list
 * is passed to ImageViewerLauncher, which SimpleViewerCustomizer attaches before showViewer is
 * called.
 */
package app.explore.listeners

import android.text.TextUtils
import android.view.View
import app.imageviewer.ImageLoader
import app.imageviewer.ImageTransformer
import app.imageviewer2.ImageViewerLauncher
import app.paging.MediaItem2
import upload.ImageUrlUtils
import com.evtatra.main.explore.activity.TabShapeFragment
import com.evtatra.main.media.business.SimpleViewerCustomizer
import viewer.ListDataSource

class ViewerOpenListener(
    private val keyword: String,
    private val fragment: TabShapeFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // An empty keyword leaves no image to show, so the click is ignored.
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        val itemObj = MediaItem2(
            10004L, ImageUrlUtils.toFullUrl(keyword), "3", false, ""
        )
        val itemList = ArrayList<MediaItem2>()
        itemList.add(itemObj)
        val trackerId = 1L
        val attacher = ImageViewerLauncher(
            fragment.binding.imageView.context, ImageLoader(),
            ListDataSource(itemList), ImageTransformer(), trackerId
        )
        val wrapAudio = false
        val disable = false
        val levelCustomAttacher = SimpleViewerCustomizer()
        // fragment.activity must be non-null here, which holds only while the fragment is
        // attached.
        levelCustomAttacher.attachWithNavigation(itemList, fragment.activity!!, attacher, wrapAudio, disable)
        attacher.showViewer()
    }
}
