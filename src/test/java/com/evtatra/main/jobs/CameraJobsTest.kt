package com.evtatra.main.jobs

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.camera.CameraxActivity
import com.evtatra.main.camera.fragments.CameraFragment
import com.evtatra.main.databinding.FragmentCameraBinding
import com.evtatra.space.idleUntil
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

    @org.junit.After
    fun endRunningWork() = com.evtatra.space.settle()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theCameraScreenHostsTheCameraAndAShotIsWrittenAndHandedToTheMediaScanner() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // started as the node screen's media picker starts it (NewNodeDetailsPickerCallback.onThirdClick)
        val intent = Intent(app, CameraxActivity::class.java).putExtra("result_key", 3)
        val screen = Robolectric.buildActivity(CameraxActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = screen.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        assertEquals(R.id.camera_fragment, host.navController.currentDestination!!.id)
        val camera = host.childFragmentManager.primaryNavigationFragment as CameraFragment
        assertNotNull(camera.imageCapture)

        // The shot is written to the file the screen names and handed to the media scanner, whose answer opens the viewer.
        (camera.binding as FragmentCameraBinding).btnRecord.performClick()
        idleUntil { ShadowMediaScannerConnection.getSavedPaths().isNotEmpty() }
        val shot = java.io.File(ShadowMediaScannerConnection.getSavedPaths().single())
        assertTrue(shot.length() > 0)
    }
}
