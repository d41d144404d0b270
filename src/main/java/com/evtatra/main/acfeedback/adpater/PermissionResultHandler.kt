package com.evtatra.main.acfeedback.adpater

import androidx.fragment.app.FragmentActivity
import app.log.ToastUtils
import app.matisse.filter.ImageSizeFilter
import com.evtatra.main.R
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.SelectionSpec
import io.reactivex.functions.Consumer
import java.util.EnumSet

/**
 * The answer to the storage permission asked before adding feedback images: granted opens the
 * picker for as many images as are still free of the nine; refused shows a toast.
 */
class PermissionResultHandler(private val holder: FeedAdapter.ImageHolder) : Consumer<Boolean> {

    override fun accept(granted: Boolean) {
        val activity = holder.itemView.context as FragmentActivity
        if (granted) {
            // imagePaths ends with the "add" tile, which is not an image.
            val chosen = holder.imagePaths.size - 1
            val builder = Matisse.from(activity).choose(MimeType.ofImage(), true)
            builder.maxSelectable(MAX_IMAGES - chosen)
            builder.addFilter(ImageSizeFilter())
            val config = SelectionSpec.getInstance()
            config.countable = true
            config.autoHideToolbar = true
            config.themeId = R.style.Matisse_Dracula
            builder.forResult(23)
        } else {
            ToastUtils.showToastSafely(activity, activity.getString(R.string.enable_permission_toast))
        }
    }

    companion object {
        const val MAX_IMAGES = 9
    }
}
