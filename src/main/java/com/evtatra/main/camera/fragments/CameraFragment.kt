/*
 * Shows a CameraX preview with a record button: a tap takes a photo into a timestamped file, and a
 * long press goes to a separate listener. Files are saved under an external media folder or the
 * app files directory. onViewCreated wires the Preview to the PreviewView, creates a single-thread
 * camera executor that onDestroyView shuts down, and picks the output folder before any click can
 * use it. showUiState toggles the switch-camera and audio controls and the status text for a given
 * state. Each resume checks the camera permissions again and navigates to the permissions screen
 * when any of them is missing.
 */
package com.evtatra.main.camera.fragments

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch.CameraCommentTask
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.ActiveRecording
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.camera.callbacks.CameraPermissions
import app.camera.callbacks.CameraRecordEventConsumer
import app.camera.callbacks.LongClickListener
import app.auth.WeakViewHolder
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.camera.CameraxActivity
import com.evtatra.main.databinding.FragmentCameraBinding
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraFragment : BaseMVPFragment<FragmentCameraBinding, WeakViewHolder>(){

    companion object {

        const val TAG = "CameraFragment"
    }

    /**
     * Set in onViewCreated. Because it is lateinit, reading it before then throws.
     */
    lateinit var outputDirectory : File
    lateinit var videoCapture: VideoCapture<Recorder>
    var activeRecording: ActiveRecording? = null
    lateinit var recordEvent: VideoRecordEvent
    var imageCapture: ImageCapture? = null
    /**
     * Created for each view in onViewCreated and shut down in onDestroyView, so a recreated view
     * gets a fresh executor.
     */
    lateinit var cameraExecutor: ExecutorService
    lateinit var preview: Preview
    lateinit var cameraProvider: ProcessCameraProvider

    /** Executor that runs on the main thread of the fragment's context */
    val mainExecutor by lazy {
        // Resolved on first access, which must happen while the fragment is attached because
        // requireContext throws otherwise. The same executor is reused after that.
        ContextCompat.getMainExecutor(requireContext())
    }

    override fun createPresenter(): WeakViewHolder {
        return WeakViewHolder()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCameraBinding {
        return FragmentCameraBinding.inflate(inflater, container, false)
    }

    val cameraEnabled = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()

        (binding as FragmentCameraBinding).apply {

            preview = Preview.Builder().build()
            // Connects the preview use case to the view's surface, so frames appear once the use
            // case is bound to a camera.
            preview.setSurfaceProvider(previewView.surfaceProvider)

            cameraExecutor = Executors.newSingleThreadExecutor()

            // Posted to the view's message queue, so the task runs on the UI thread after
            // onViewCreated returns.
            previewView.post(CameraCommentTask(this@CameraFragment,7))

            // Determine the output directory: a "media" folder on external media, else the app files dir
            val appContext = context.applicationContext
            // firstOrNull yields null when no external media directory exists. The result of
            // mkdirs is ignored, so the exists check below catches a folder that could not be
            // created and falls back to filesDir.
            val mediaDir = BaseApplication.instance.externalMediaDirs.firstOrNull()?.let {
                File(it, "media").apply { mkdirs() }
            }
            outputDirectory = if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir

            // Timestamped output file; the click listener below makes a new one for each click, so
            // every capture gets its own file path.
            val photoFile = CameraxActivity.TimestampFiles.createTimestampedFile(outputDirectory, ".jpg")

            btnCancelCamera.setOnClickListener {
                activity?.finish()
            }

            // A new ShutterClickListener is built on each click. Here parentFile is
            // outputDirectory, so the fallback would apply only if it were null.
            btnRecord.setOnClickListener { v ->
                app.dispatch.ShutterClickListener(5, this@CameraFragment,
                    CameraxActivity.TimestampFiles.createTimestampedFile(photoFile.parentFile ?: outputDirectory, ".jpg")).onClick(v)
            }
            // Long presses go to their own listener, which holds this fragment, separately from
            // the tap handler above.
            btnRecord.setOnLongClickListener(LongClickListener(this@CameraFragment))
        }
    }
    /** Updates the camera controls and the status text for the given UI state */
    fun showUiState(uiState: UiState, msg: String) {
        Log.i(TAG, "showUI: UiState: $msg")
        (binding as FragmentCameraBinding).apply {
            when (uiState) {
                UiState.IDLE -> {
                    btnSwitchCamera.visibility = View.VISIBLE
                    audioSelection.visibility = View.VISIBLE
                }

                UiState.RECORDING -> {
                    // INVISIBLE rather than GONE keeps the controls' layout space, so the other
                    // views do not shift while recording.
                    btnSwitchCamera.visibility = View.INVISIBLE
                    audioSelection.visibility = View.INVISIBLE
                }

                // Leaves the visibility of the controls as it is and only updates the status text
                // below.
                UiState.IMMERSIVE -> {
                }

                else -> {
                    // Any other state logs and returns before captureStatus is set, so the
                    // previous status text stays.
                    Log.e(TAG, "Error: showUI(" + uiState.name + ") is not supported")
                    return
                }
            }
            captureStatus.text = msg
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Shut down our background executor
        cameraExecutor.shutdown()
    }

    override fun onResume() {
        super.onResume()
        // Make sure that all permissions are still present, since
        // user could have removed them while the app was in paused state.
        val context = requireContext()
        // all returns true for an empty list, so nothing navigates when no permissions are listed.
        // A single denied permission is enough to leave this screen.
        if (!CameraPermissions.permissions.all {
                ContextCompat.checkSelfPermission(
                    context, it) == PackageManager.PERMISSION_GRANTED
            }
        ) {
            NavHostFragment.findNavController(this).navigate(ActionOnlyNavDirections(R.id.action_camera_to_permissions))
        }
    }

    /**
     * Built once when the fragment instance is constructed, and holds a reference to this
     * fragment.
     */
    val eventListener = CameraRecordEventConsumer(this)

}
