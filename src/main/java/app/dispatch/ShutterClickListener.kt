package app.dispatch

import android.view.View
import androidx.camera.core.ImageCapture
import com.evtatra.main.camera.fragments.CameraFragment
import com.evtatra.main.camera.fragments.TakePhotoCallback
import java.io.File

/**
 * The app's click listener for the camera's shutter button (kind 5): a photo is taken into file.
 */
class ShutterClickListener(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val file: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = target as CameraFragment
        val imageCapture = fragment.imageCapture ?: return
        val options = ImageCapture.OutputFileOptions.Builder(file as File).build()
        imageCapture.takePicture(options, fragment.cameraExecutor, TakePhotoCallback(fragment))
    }
}
