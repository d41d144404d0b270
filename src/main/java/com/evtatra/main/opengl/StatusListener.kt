package com.evtatra.main.opengl

import download.DownloadResult

/**
 * Told how loading a model goes: 0 with the model's bytes in result.data, 1004 when it must be
 * downloaded first (the size is in the downloader), any other code a failure with its message.
 * It may be called off the main thread.
 */
interface StatusListener {
    fun onStatusChanged(status: Int, result: DownloadResult)
}
