package com.evtatra.main.utils

/**
 * Process-wide slot for one loading dialog. Nothing here clears it.
 */
object DialogHolder {
    var dialog: LoadingDialog?=null

    /** Whether the held dialog was built with activity, so it shows on that screen's window. */
    fun isBuiltWith(activity: android.app.Activity) =
        (dialog?.context as? android.content.ContextWrapper)?.baseContext === activity
}
