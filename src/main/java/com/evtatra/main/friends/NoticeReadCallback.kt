/*
 * Receives the notice-read response and ignores both success and failure.
 */
package com.evtatra.main.friends

import callback.LinkDetailCallback

class NoticeReadCallback : LinkDetailCallback<String> {
    override fun succeed(result: String) {
    }

    override fun failed(errorMessage: String?) {}
}
