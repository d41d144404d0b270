package app.dispatch

import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.core.content.ContextCompat
import app.camera.callbacks.CameraProviderBindRunnable
import com.evtatra.main.camera.fragments.CameraFragment
import com.evtatra.main.databinding.ActivityExploreEditBinding
import com.evtatra.main.explore.activity.ExploreEditActivity

/**
 * The app's posted tasks, one per kind; target is the object the kind expects.
 */
class CameraCommentTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // Camera page once the preview is attached: builds the capture use cases and binds
            // them when the camera provider is ready.
            7 -> {
                val fragment = target as CameraFragment
                val context = fragment.requireContext()
                fragment.imageCapture = ImageCapture.Builder().build()
                fragment.videoCapture = VideoCapture.withOutput(Recorder.Builder().build())
                val future = ProcessCameraProvider.getInstance(context)
                future.addListener(CameraProviderBindRunnable(fragment, future), ContextCompat.getMainExecutor(context))
            }
            // Article page: scrolls down to the comment list.
            8 -> {
                val activity = target as ExploreEditActivity
                val binding = activity.binding as ActivityExploreEditBinding
                binding.scrollView.smoothScrollTo(0, binding.llCommentList.top)
            }
        }
    }
}
