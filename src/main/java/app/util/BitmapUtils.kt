package app.util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * Thumbnails for the share SDKs, which take a picture only as bytes under a size limit.
 */
object BitmapUtils {
    /**
     * The bitmap as JPEG bytes; the quality is lowered in steps of 10 until they fit in maxKb
     * kilobytes (or the quality reaches 10).
     */
    @JvmStatic
    fun compressToBytes(bitmap: Bitmap, maxKb: Int): ByteArray {
        val out = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        while (out.size() > maxKb * 1024 && quality > 10) {
            out.reset()
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        return out.toByteArray()
    }
}
