/*
 * Shows a short custom-layout toast placed near the top of the screen, sharing one Toast object.
 * showToastSafely ignores destroyed activities and runs showToast on the main thread.
 */
package app.log

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.evtatra.libray.R

object ToastUtils {

    @JvmField
    var toast : Toast? = null

    @SuppressLint("ShowToast")
    @JvmStatic
    fun showToast(activity: Activity,s: String) {
        val view = LayoutInflater.from(activity.applicationContext).inflate(R.layout.layout_toast, null)
        val tv = view.findViewById<TextView>(R.id.tv_toast_message)!!
        // Created once and then reused, with only its view and text replaced per call.
        if (toast == null){
            toast = Toast.makeText(activity.applicationContext, s, Toast.LENGTH_SHORT)
        }
        tv.text = s
        toast?.view =view
        // Converts 224 dp to px with rounding, e.g. density 2.0 gives 448.
        toast?.setGravity(Gravity.TOP, 0,(224 *activity.resources.displayMetrics.density+0.5f).toInt())
        toast?.show()
    }

    @JvmStatic
    fun showToastSafely(activity: Activity, msg: String) {
        if (activity.isDestroyed) return
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showToast(activity,msg)
        } else {
            activity.runOnUiThread { showToast(activity,msg) }
        }
    }
}
