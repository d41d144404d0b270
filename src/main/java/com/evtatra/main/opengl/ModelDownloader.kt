package com.evtatra.main.opengl

import android.app.Activity
import com.evtatra.main.utils.AppThreadPool
import download.DownloadResult
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Fetches a 3D model file into its cache directory and hands its bytes to the status listener.
 * ModelDownloadTask fills url, savePath, fileName and downloadSize; startDownload does the
 * download on a worker thread.
 */
class ModelDownloader(@JvmField val activity: Activity) {

    @JvmField
    var statusListener: StatusListener? = null

    /**
     * Where the model is kept, and the directory that holds it.
     */
    @JvmField
    var modelFile: File? = null

    @JvmField
    var cacheDir: File? = null

    @JvmField
    var url: String? = null

    /**
     * The address used when the download is retried after freeing space.
     */
    @JvmField
    var retryUrl: String? = null

    @JvmField
    var savePath: String? = null

    @JvmField
    var fileName: String? = null

    /**
     * The size of the file to download in bytes, -1 when the server does not say.
     */
    @JvmField
    var downloadSize: Long = -1L

    /**
     * The directory under which each model gets its own cache folder.
     */
    @JvmField
    val baseDir: String = (activity.getExternalFilesDir(null) ?: activity.filesDir).absolutePath + "/model"

    private val client = OkHttpClient()

    /**
     * Downloads url to savePath/fileName and reports 0 with the bytes, or DOWNLOAD_FAILED.
     */
    fun startDownload(url: String?, savePath: String?, fileName: String?, listener: StatusListener?) {
        AppThreadPool.executeTask {
            try {
                if (url.isNullOrEmpty() || savePath.isNullOrEmpty() || fileName.isNullOrEmpty()) {
                    throw IllegalStateException("no model address")
                }
                val dir = File(savePath)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val target = File(dir, fileName)
                val partial = File(dir, "$fileName.part")
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) {
                        throw IllegalStateException("download failed: " + response.code)
                    }
                    val body = response.body ?: throw IllegalStateException("empty download")
                    body.byteStream().use { input ->
                        FileOutputStream(partial).use { output -> input.copyTo(output) }
                    }
                }
                if (target.exists()) {
                    target.delete()
                }
                if (!partial.renameTo(target)) {
                    throw IllegalStateException("cannot keep the downloaded model")
                }
                listener?.onStatusChanged(LOADED, DownloadResult("ok", readModel(target)))
            } catch (e: Exception) {
                e.printStackTrace()
                listener?.onStatusChanged(DOWNLOAD_FAILED, DownloadResult(e.message ?: "", null))
            }
        }
    }

    companion object {
        const val LOADED = 0
        const val NEED_DOWNLOAD = 1004
        const val DOWNLOAD_FAILED = 5001

        /**
         * The whole file in a direct buffer, as the renderer reads it.
         */
        @JvmStatic
        fun readModel(file: File): ByteBuffer {
            val bytes = file.readBytes()
            val buffer = ByteBuffer.allocateDirect(bytes.size).order(ByteOrder.nativeOrder())
            buffer.put(bytes)
            buffer.flip()
            return buffer
        }
    }
}
