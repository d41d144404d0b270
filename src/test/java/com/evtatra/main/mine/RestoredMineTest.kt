/*
 * Launches the edit-information screen, clicks its avatar row and checks that the screen asks for
 * an image through an ACTION_PICK intent started for a result. Reading TestServer.server first
 * starts the shared test server before the screen is built.
 */
package com.evtatra.main.mine

import android.content.Intent
import android.os.Looper
import com.evtatra.space.TestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestoredMineTest {

    private val server = TestServer.server
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun tappingTheAvatarRowOpensTheImagePickerForTheCrop() {
        val screen = Robolectric.buildActivity(EditInformationActivity::class.java, Intent(app, EditInformationActivity::class.java)).setup().get()
        // Drains the work the screen queued on the main looper during setup, so the click lands on
        // a settled screen.
        shadowOf(Looper.getMainLooper()).idle()

        screen.binding!!.clAvatar.performClick()

        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        assertEquals("image/*", picker.intent.type)
        // Pins the request code at 24, so the screen's handling of the returned image must use the
        // same number.
        assertEquals(24, picker.requestCode)
    }
}
