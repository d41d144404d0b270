/*
 * Forwards changes under the system settings to an optional callback, delivered on the main thread
 * through the Handler given to ContentObserver. Registration happens at construction. When built
 * with an Activity, the observer also removes itself once that activity is destroyed.
 */
package com.evtatra.main.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings

/**
 * Watches the system settings (the media volume among them) on behalf of a screen and calls
 * onChange on the main thread when they change. It stops watching when that screen is destroyed.
 */
class ContextObserver(context: Context) : ContentObserver(Handler(Looper.getMainLooper())) {

    /**
     * Set after construction; changes that arrive while it is null are ignored.
     */
    var onChange: (() -> Unit)? = null

    private val resolver = context.contentResolver

    init {
        // true also reports changes to each single setting below the settings URI, not only to the
        // URI itself.
        resolver.registerContentObserver(Settings.System.CONTENT_URI, true, this)
        if (context is Activity) {
            val application = context.application
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityDestroyed(activity: Activity) {
                    // Compared by identity, so other activities being destroyed leave it
                    // registered.
                    if (activity === context) {
                        resolver.unregisterContentObserver(this@ContextObserver)
                        // The lifecycle callback removes itself too, so the application no longer
                        // holds it.
                        application.unregisterActivityLifecycleCallbacks(this)
                    }
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            })
        }
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        onChange?.invoke()
    }
}
