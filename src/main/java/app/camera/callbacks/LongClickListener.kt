package app.camera.callbacks

import android.view.View
import androidx.camera.video.FileOutputOptions
import com.evtatra.main.camera.CameraxActivity
import com.evtatra.main.camera.fragments.CameraFragment

/**
 * A long press on the record button starts recording a video into the fragment's output folder;
 * the fragment's event listener follows the recording. A press while recording does nothing.
 */
class LongClickListener(private val fragment: CameraFragment) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        if (fragment.activeRecording != null) return true
        val videoFile = CameraxActivity.TimestampFiles.createTimestampedFile(fragment.outputDirectory, ".mp4")
        val outputOptions = FileOutputOptions.Builder(videoFile).build()
        fragment.activeRecording = fragment.videoCapture.output
            .prepareRecording(view.context, outputOptions)
            .withEventListener(fragment.mainExecutor, fragment.eventListener)
            .withAudioEnabled()
            .start()
        return true
    }
}
