/*
 * Receives recorder events for the camera fragment, logs them, switches the UI state on start and
 * finalize, and writes the recorded size and duration into the status text. Non-status events are
 * kept on the fragment, so later status ticks carry the name of the last real event. On finalize
 * it also opens the video viewer with the output URI and asks the media scanner to index the file.
 * VideoScanCompletedListener logs the scan result.
 */
package app.camera.callbacks

import android.media.MediaScannerConnection
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.camera.video.VideoRecordEvent
import androidx.core.net.toFile
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.evtatra.main.camera.fragments.CameraFragment
import com.evtatra.main.camera.fragments.CameraFragmentDirections
import com.evtatra.main.camera.fragments.UiState
import com.evtatra.main.databinding.FragmentCameraBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class CameraRecordEventConsumer(private val fragment: CameraFragment) : Consumer<VideoRecordEvent> {
    override fun accept(event: VideoRecordEvent) {
        // Status events only report progress, so they never replace the stored event.
        if (event !is VideoRecordEvent.Status) {
            fragment.recordEvent = event
        }
        val name = fragment.run {
            when (event) {
                is VideoRecordEvent.Status -> VideoEventNames.nameOf(recordEvent)
                else -> VideoEventNames.nameOf(event)
            }
        }

        val text = StringBuilder("event.getName(): ${VideoEventNames.nameOf(event)}").toString()
        val tag = CameraFragment.TAG
        Log.i(tag, text)
        when (event) {
            is VideoRecordEvent.Status -> {}
            is VideoRecordEvent.Finalize -> {
                fragment.showUiState(UiState.IMMERSIVE, VideoEventNames.nameOf(event))
            }
            is VideoRecordEvent.Pause, is VideoRecordEvent.Resume -> {}
            is VideoRecordEvent.Start -> {
                fragment.showUiState(UiState.RECORDING, VideoEventNames.nameOf(event))
            }
            else -> {
                // Unrecognized event types stop here, before the stats and status text are
                // touched.
                Log.e(tag, "Error(Unknown Event) from Recorder")
                return
            }
        }
        val stats = event.recordingStats
        val outBytes = stats.numBytesRecorded
        // Bytes are divided by 1000 and nanoseconds are truncated to whole seconds: 2,500,000
        // bytes over 1,900,000,000 ns reads "recorded 2500KB, in 1second".
        val stateStr = "$name: recorded ${outBytes / 1000}KB, in ${TimeUnit.NANOSECONDS.toSeconds(stats.recordedDurationNanos)}second"
            .let {
                if (event is VideoRecordEvent.Finalize) {"$it\nFile saved to: ${event.outputResults.outputUri}"}
                else it
            }
        (fragment.binding!! as FragmentCameraBinding).statusText.text = stateStr
        val tag2 = CameraFragment.TAG
        Log.i(tag2, "recording event: $stateStr")
        if (event is VideoRecordEvent.Finalize) {
            // Navigation is launched on the fragment's lifecycle scope, which runs on the main
            // thread and is cancelled if the fragment is destroyed.
            fragment.lifecycleScope.launch {
                NavHostFragment.findNavController(fragment).navigate(
                    CameraFragmentDirections.actionCameraFragmentToVideoViewer(event.outputResults.outputUri))
            }
            // The MIME type comes from the output file's extension, and toFile() throws unless the
            // output URI has the file scheme.
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(event.outputResults.outputUri.toFile().extension)
            MediaScannerConnection.scanFile(fragment.context, arrayOf(event.outputResults.outputUri.toFile().absolutePath), arrayOf(mimeType), VideoScanCompletedListener(event))
        }
    }
}
