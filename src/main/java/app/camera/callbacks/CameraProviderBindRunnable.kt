/*
 * Resolves the camera provider from a future, stores it on the camera fragment, and binds the
 * fragment's image capture, video capture and preview use cases to a back or front camera, picked
 * by the fragment's cameraEnabled flag.
 */
package app.camera.callbacks

import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import com.evtatra.main.camera.fragments.CameraFragment

class CameraProviderBindRunnable(
    private val fragment: CameraFragment,
    providerFuture: ListenableFuture<*>,
    ) : Runnable {

    private val providerFuture = providerFuture

    override fun run() {
        // get() blocks until the future completes and throws if it failed.
        val provider = providerFuture.get() as ProcessCameraProvider
        fragment.run {
            cameraProvider = provider
            cameraProvider.unbindAll()
            val selector = CameraSelector.Builder()
                .requireLensFacing(
                    (if (cameraEnabled) {
                        CameraSelector.LENS_FACING_BACK
                    } else {
                        CameraSelector.LENS_FACING_FRONT
                    })
                )
                .build()
            cameraProvider.bindToLifecycle(fragment, selector, imageCapture, videoCapture, preview)
        }
    }
}
