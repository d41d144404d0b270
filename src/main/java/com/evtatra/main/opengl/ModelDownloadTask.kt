package com.evtatra.main.opengl

import com.evtatra.main.utils.AppThreadPool
import download.DownloadResult
import io.reactivex.functions.Consumer
import okhttp3.OkHttpClient
import okhttp3.Request
import upload.ImageUrlUtils

/**
 * Runs once the storage permission has been answered: a model already in the cache is read and
 * reported as loaded (0); otherwise the downloader is given the model's address and size and
 * NEED_DOWNLOAD (1004) is reported, so the screen can decide whether to download now.
 */
class ModelDownloadTask(
    private val downloader: ModelDownloader,
    private val modelVersion: String?,
    private val key: String?,
    private val listener: StatusListener
) : Consumer<Boolean> {

    override fun accept(granted: Boolean) {
        AppThreadPool.executeTask { check() }
    }

    private fun check() {
        try {
            val modelFile = downloader.modelFile
            if (modelFile != null && modelFile.exists() && modelFile.length() > 0) {
                listener.onStatusChanged(
                    ModelDownloader.LOADED,
                    DownloadResult("ok", ModelDownloader.readModel(modelFile))
                )
                return
            }
            val url = ImageUrlUtils.toFullUrl(key)
            downloader.url = url
            downloader.retryUrl = url
            downloader.savePath = downloader.cacheDir?.absolutePath
            downloader.fileName = modelFile?.name
            downloader.downloadSize = contentLength(url)
            listener.onStatusChanged(
                ModelDownloader.NEED_DOWNLOAD,
                DownloadResult(modelVersion ?: "", null)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            listener.onStatusChanged(ModelDownloader.DOWNLOAD_FAILED, DownloadResult(e.message ?: "", null))
        }
    }

    /**
     * The size the server gives for the file, -1 when it gives none.
     */
    private fun contentLength(url: String): Long {
        return try {
            OkHttpClient().newCall(Request.Builder().url(url).head().build()).execute().use { response ->
                response.header("Content-Length")?.toLongOrNull() ?: -1L
            }
        } catch (e: Exception) {
            -1L
        }
    }
}
