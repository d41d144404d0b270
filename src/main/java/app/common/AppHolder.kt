/*
 * Caches BaseApplication.instance on first access; it stays null if the instance was unset then.
 */
package app.common

import android.annotation.SuppressLint
import com.evtatra.main.base.BaseApplication

@SuppressLint("StaticFieldLeak")
object AppHolder {
    val app: BaseApplication? = BaseApplication.instance
}
