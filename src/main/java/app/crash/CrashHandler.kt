package app.crash

import android.content.Context
import android.content.Intent
import com.evtatra.main.bug.ShowCrashActivity
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Writes an uncaught exception's stack trace to a file in crashDir, opens ShowCrashActivity on it,
 * then hands the exception on to the handler that was the default before this one.
 */
class CrashHandler : Thread.UncaughtExceptionHandler {
    var context: Context? = null
    var crashDir: String? = null
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            val writer = StringWriter()
            throwable.printStackTrace(PrintWriter(writer))
            val dir = File(crashDir!!)
            dir.mkdirs()
            val file = File(dir, "crash_" + System.currentTimeMillis() + ".txt")
            file.writeText(writer.toString())
            val intent = Intent(context, ShowCrashActivity::class.java)
            intent.putExtra("path", file.absolutePath)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context!!.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        var instance: CrashHandler? = null
    }
}
