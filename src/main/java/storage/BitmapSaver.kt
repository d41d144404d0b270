package storage

import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes a bitmap as a PNG file into the shared Pictures folder.
 */
object BitmapSaver {
    /**
     * The saved file, or null when it could not be written. A file of the same name is replaced.
     */
    @JvmStatic
    fun save(bitmap: Bitmap, name: String): File? {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        val file = File(dir, name)
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file
        } catch (e: IOException) {
            null
        }
    }
}
