package com.evtatra.main.utils

/**
 * Process-wide slot for one loading dialog. Nothing here clears it.
 */
object DialogHolder {
    var dialog: LoadingDialog?=null
}
