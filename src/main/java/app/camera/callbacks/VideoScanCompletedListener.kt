/*
 * Logs the media store URI reported after a recorded video is scanned, together with the
 * recording's file path.
 */
package app.camera.callbacks

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import androidx.camera.video.VideoRecordEvent
import androidx.core.net.toFile
import com.evtatra.main.camera.fragments.CameraFragment

class VideoScanCompletedListener(private val event: VideoRecordEvent) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        // The cast requires the stored event to be a Finalize; any other event type throws
        // ClassCastException here.
        val text = StringBuilder("video capture scanned into media store: $uri, ${(event as VideoRecordEvent.Finalize).outputResults.outputUri.toFile().path}").toString()
        Log.d(CameraFragment.TAG, text)
    }
}
