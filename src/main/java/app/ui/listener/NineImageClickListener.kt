/*
 * Opens a full-screen viewer over CreateExhibitsActivity's media when a NineImageView image is
 * clicked. It finds the clicked item in activity.mediaList by URL and rebuilds each entry as a
 * MediaItem2 with a full URL, a sequential id and a large-image flag. SimpleViewerCustomizer is
 * attached before ImageViewerLauncher shows the list at the clicked item.
 */
package app.ui.listener

import app.imageviewer.ImageLoader
import app.imageviewer.ImageTransformer
import app.imageviewer2.ImageViewerLauncher
import app.paging.MediaItem2
import com.evtatra.main.exhibits.CreateExhibitsActivity
import com.evtatra.main.media.business.SimpleViewerCustomizer
import com.evtatra.main.widget.image.NineImageView
import upload.ImageUrlUtils
import viewer.ListDataSource

/**
 * 图片列表点击查看放大
 */
class NineImageClickListener(val activity: CreateExhibitsActivity) :
    NineImageView.ImageClickListener {
    override fun onImageClick(
        position: Int,
        mData: MutableList<MediaItem2>
    ) {
        // startPos stays 0 when no URL matches, so the viewer opens at the first item. With
        // duplicate URLs, the first match wins.
        var startPos = 0
        // Throws if mediaList is null.
        for (i in activity.mediaList!!.indices) {
            if (activity.mediaList!![i].url == mData[position].url) {
                startPos = i
                break
            }
        }
        val tempList = arrayListOf<MediaItem2>()
        // Ids start at 1, so the entry at list position p gets id p + 1.
        var index = 1L
        for (res in activity.mediaList!!) {
            val url = ImageUrlUtils.toFullUrl(res.url)

            tempList.add(
                MediaItem2(
                    index,
                    url,
                    res.type,
                    ImageUrlUtils.isLargeImage(
                        activity,
                        res.imageWidth,
                        res.imageHeight
                    ),
                    res.desc,
                    res.duration,
                    res.resourceName
                )
            )
            ++index
        }
        // The start id is read from the rebuilt list, keeping it consistent with the ids assigned
        // above.
        val startId = tempList[startPos].itemId
        val dataSource = ListDataSource(tempList)
        val loader = ImageLoader()
        val transformer = ImageTransformer()
        val launcher = ImageViewerLauncher(
            activity,
            loader,
            dataSource,
            transformer,
            startId
        )
        SimpleViewerCustomizer().attach(tempList, activity, launcher, true)
        launcher.showViewer()
    }
}
