package app.camera.callbacks

import androidx.camera.video.VideoRecordEvent

/** The names the camera page logs and shows for a recording's events. */
object VideoEventNames {
    fun nameOf(event: VideoRecordEvent): String {
        return when (event) {
            is VideoRecordEvent.Status -> "Status"
            is VideoRecordEvent.Start -> "Started"
            is VideoRecordEvent.Finalize -> "Finalized"
            is VideoRecordEvent.Pause -> "Paused"
            is VideoRecordEvent.Resume -> "Resumed"
            else -> "Unknown"
        }
    }
}
