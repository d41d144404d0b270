/*
 * Robolectric tests drive the camera screen as the exhibits media picker starts it, with storage
 * and audio already granted. One helper launches CameraxActivity and checks that it opens on the
 * permissions destination. A second helper answers the activity's permission request with one
 * result for every permission it asked for. When the answer is a grant, a shutter press must write
 * a non-empty file that reaches the media scanner. When it is a refusal, the screen shows its
 * toast and finishes.
 */
package com.evtatra.main.jobs

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.camera.callbacks.CameraPermissions
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.camera.CameraxActivity
import com.evtatra.main.camera.fragments.CameraFragment
import com.evtatra.main.databinding.FragmentCameraBinding
import com.evtatra.space.idleUntil
import com.evtatra.space.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraJobsTest {

    /**
     * JUnit runs this after every test, whether the test passed or failed.
     */
    @org.junit.After
    fun endRunningWork() = com.evtatra.space.settle()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theExhibitsCameraAsksForTheCameraAndAShotIsWrittenAndHandedToTheMediaScanner() {
        val screen = startAsTheExhibitsPickerDoes()
        // the permissions screen asks for what the camera needs; granted, the camera comes back
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The shadow grant above makes the application report the camera permission as held, so
        // permission checks made after this callback agree with the granted result.
        answerPermissions(screen, PackageManager.PERMISSION_GRANTED)

        val host = screen.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        assertEquals(R.id.camera_fragment, host.navController.currentDestination!!.id)
        // The cast fails the test unless the fragment now shown by the nav host is the camera
        // fragment.
        val camera = host.childFragmentManager.primaryNavigationFragment as CameraFragment
        // This is checked before the shutter press so that a missing capture object fails here,
        // not as a timeout in the wait below.
        assertNotNull(camera.imageCapture)

        // The shot is written to the file the screen names and handed to the media scanner, whose answer opens the viewer.
        (camera.binding as FragmentCameraBinding).btnRecord.performClick()
        // Capture finishes asynchronously, so the test waits until the shadow scanner records a
        // path instead of idling the looper once.
        idleUntil { ShadowMediaScannerConnection.getSavedPaths().isNotEmpty() }
        // single() also asserts that exactly one path was scanned for one press.
        val shot = java.io.File(ShadowMediaScannerConnection.getSavedPaths().single())
        // A positive length shows that bytes were written, not just that an empty file was
        // created.
        assertTrue(shot.length() > 0)
    }

    @Test
    fun refusingTheCameraShowsTheToastAndClosesTheScreen() {
        val screen = startAsTheExhibitsPickerDoes()
        answerPermissions(screen, PackageManager.PERMISSION_DENIED)
        // The expected text is read from the camera_permissions_toast resource rather than written
        // out here.
        assertEquals(app.getString(R.string.camera_permissions_toast), toast())
        assertTrue(screen.isFinishing)
    }

    // started as the exhibits screen's media picker starts it (ExhibitsMediaPicker.onThirdOption), which asked for storage and audio
    private fun startAsTheExhibitsPickerDoes(): CameraxActivity {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        // setup() drives the lifecycle to resumed and visible() attaches the window; the looper is
        // then idled so that navigation to the first destination completes.
        val screen = Robolectric.buildActivity(CameraxActivity::class.java, Intent(app, CameraxActivity::class.java)).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = screen.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        assertEquals(R.id.permissions_fragment, host.navController.currentDestination!!.id)
        return screen
    }

    private fun answerPermissions(screen: CameraxActivity, result: Int) {
        // lastRequestedPermission holds what the activity passed to requestPermissions, including
        // the request code that must be echoed back.
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(CameraPermissions.permissions.toList(), asked.requestedPermissions.toList())
        // Every requested permission gets the same result, so with two asked and PERMISSION_DENIED
        // the array is [-1, -1].
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { result })
        shadowOf(Looper.getMainLooper()).idle()
    }
}
