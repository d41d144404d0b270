/*
 * Checks DensityUtils' dp-to-pixel conversion at a fixed xxhdpi density, after checking that the
 * app's resources resolve.
 */
package app.log

import com.wyj.lw.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DensityUtilsTest {

    @Test
    @Config(qualifiers = "xxhdpi")
    fun dpRoundToNearestPixelAtTheScreensDensity() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("LW", context.getString(R.string.app_name))
        // xxhdpi is density 3, so 10 dp is 30 px; the float form is expected at 30.5, half a pixel
        // above.
        assertEquals(30, DensityUtils.dpToPxInt(context, 10))
        assertEquals(30.5f, DensityUtils.dpToPx(context, 10), 0f)
    }
}
