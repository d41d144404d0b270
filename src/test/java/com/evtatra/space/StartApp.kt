/*
 * Drives one launch in real time instead of asserting anything. run sleeps and drains the main
 * looper until a condition holds or time runs out, and it does not fail on timeout. texts walks
 * the visible view tree depth-first and collects non-blank text. The activity after the splash is
 * built from the class name in the started intent, so the capture follows whatever screen the
 * splash opens.
 */
package com.evtatra.space

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evtatra.main.widget.PrivacyDialogFragment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): `mvn test -Dtest=StartApp`. Starts the server stand-in, launches the
 * manifest's launcher activity, agrees to the privacy dialog on a first run, lets Home load, and
 * writes target/start.png and target/start.txt (the texts on the screen).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * With the default condition the loop never ends early, so run(3_000) simply keeps the looper
     * turning for three seconds.
     */
    private fun run(millis: Long, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun texts(view: View, out: StringBuilder) {
        // A hidden or gone parent skips its whole subtree, so only text that could show is
        // written.
        if (view.visibility != View.VISIBLE) return
        // Each text goes on its own line in tree order, with a parent's own text before its
        // children's.
        if (view is TextView && view.text.isNotBlank()) out.append(view.text).append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    @Test
    fun start() {
        val server = TestServer.server
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(org.robolectric.RuntimeEnvironment.getApplication().packageName)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // Stops waiting as soon as the splash finishes, which is what a later run with no dialog
        // does, or as soon as the dialog is shown.
        run(10_000) { splash.isFinishing || splash.supportFragmentManager.findFragmentByTag("privacyDialog") != null }
        (splash.supportFragmentManager.findFragmentByTag("privacyDialog") as PrivacyDialogFragment?)
            ?.binding!!.okView.performClick()
        val next = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val home = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next)
            .setup().get()
        run(3_000)
        val root = home.window.decorView
        // The bitmap takes the decor view's laid-out size; native graphics mode makes draw fill
        // real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val out = StringBuilder()
        texts(root, out)
        File("target/start.txt").writeText(out.toString())
        print(out)
        // Stops the shared server at the end of the run.
        server.stop()
    }
}
