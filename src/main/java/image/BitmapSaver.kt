package image

import android.graphics.Bitmap
import android.provider.MediaStore
import com.evtatra.main.base.BaseApplication

/**
 * Saves a bitmap into the gallery.
 */
object BitmapSaver {
    /**
     * Inserts bitmap into the gallery under name; a null bitmap saves nothing.
     */
    @JvmStatic
    fun save(bitmap: Bitmap?, name: String) {
        if (bitmap == null) return
        MediaStore.Images.Media.insertImage(BaseApplication.instance.contentResolver, bitmap, name, null)
    }
}
