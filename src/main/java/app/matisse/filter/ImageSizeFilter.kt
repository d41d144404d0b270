package app.matisse.filter

import android.content.Context
import com.evtatra.main.R
import com.zhihu.matisse.internal.entity.Item

class ImageSizeFilter : wa.a_2() {

    override fun a(): Set<va.b> = ImageMimeTypes()

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes; a file of exactly that size passes, since the check is
     * strict.
     */
    val maxSize = 10 * 1024 * 1024

    override fun b(context: Context?, item: Item?): xa.a_2? {
        return if (!c(context, item)) null
        else if (item?.size!! > maxSize) xa.a_2(
            context!!.getString(R.string.error_image_maxsize).format(bb.b.b(maxSize.toLong()).toString()),
            0
        )
        else null
    }
}
