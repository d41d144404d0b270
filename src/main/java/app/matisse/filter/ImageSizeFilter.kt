/*
 * A Matisse filter that rejects images above 10 MiB (10,485,760 bytes), with a message built from
 * a string resource and the limit in megabytes. Items whose type is not in constraintTypes skip
 * the size check through needFiltering and are accepted. A fresh type set is built on each call.
 */
package app.matisse.filter

import android.content.Context
import com.evtatra.main.R
import com.zhihu.matisse.internal.entity.Item

class ImageSizeFilter : com.zhihu.matisse.filter.Filter() {

    override fun constraintTypes(): Set<com.zhihu.matisse.MimeType> = ImageMimeTypes()

    val maxSize = 10 * 1024 * 1024

    override fun filter(context: Context?, item: Item?): com.zhihu.matisse.internal.entity.IncapableCause? {
        return if (!needFiltering(context, item)) null
        else if (item?.size!! > maxSize) com.zhihu.matisse.internal.entity.IncapableCause(
            0,
            context!!.getString(R.string.error_image_maxsize).format(com.zhihu.matisse.internal.utils.PhotoMetadataUtils.getSizeInMB(maxSize.toLong()).toString())
        )
        else null
    }
}
