/*
 * Handles the result of saving a captured photo. A failure is shown as a toast, and a saved file
 * is registered with the media scanner, whose completion goes to a listener given the saved URI
 * and the fragment.
 */
package com.evtatra.main.camera.fragments

import android.media.MediaScannerConnection
import android.webkit.MimeTypeMap
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.net.toFile
import app.camera.callbacks.ImageScanCompletedListener
import app.log.ToastUtils

class TakePhotoCallback(
    val fragment: CameraFragment
) : ImageCapture.OnImageSavedCallback {

    override fun onError(exc: ImageCaptureException) {
        // Show the failure message to the user
        ToastUtils.showToastSafely(fragment.requireActivity(), exc.message.toString())
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        val savedUri = output.savedUri
        savedUri?.let {
            // toFile accepts only file-scheme URIs and throws for any other scheme. A null
            // savedUri skips scanning entirely.
            val savedFile = it.toFile()

            // Register the saved image with the media scanner
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(savedFile.extension)
            MediaScannerConnection.scanFile(
                fragment.context,
                arrayOf(savedFile.absolutePath),
                arrayOf(mimeType),
                ImageScanCompletedListener(it, fragment)
            )
        }
    }
}
