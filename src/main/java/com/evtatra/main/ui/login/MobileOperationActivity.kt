package com.evtatra.main.ui.login

import com.evtatra.main.base.BaseMVPActivity

class MobileOperationActivity() : BaseMVPActivity() {

    /**
     * Errors are only printed as a stack trace; a null error is ignored.
     */
    val onRequestError: (Throwable?) -> Unit = { error -> error?.printStackTrace() }
}
