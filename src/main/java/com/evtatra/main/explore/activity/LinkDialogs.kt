package com.evtatra.main.explore.activity

import app.dialog.DialogCallback

/**
 * The confirm dialogs of the link list screen.
 */
object LinkDialogs {

    /**
     * Told when the user confirms a link dialog.
     */
    interface ConfirmCallback : DialogCallback
}
