/*
 * Runs when the media scanner finishes indexing a captured image: it logs the scanned URI and the
 * file path, then opens the photo viewer for the image on the main thread.
 */
package app.camera.callbacks

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import androidx.core.net.toFile
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.evtatra.main.camera.fragments.CameraFragment
import com.evtatra.main.camera.fragments.CameraFragmentDirections
import kotlinx.coroutines.launch

class ImageScanCompletedListener(
    private val uri: Uri,
    private val fragment: CameraFragment,
    ) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        val text = StringBuilder("Image capture scanned into media store: $uri,${this.uri.toFile().path}").toString()
        val tag2 = CameraFragment.TAG
        Log.d(tag2, text)
        fragment.lifecycleScope.launch {
            NavHostFragment.findNavController(fragment)
                .navigate(CameraFragmentDirections.actionCameraFragmentToPhotoViewer(this@ImageScanCompletedListener.uri))
        }
    }
}
