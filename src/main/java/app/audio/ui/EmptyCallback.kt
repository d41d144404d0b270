/*
 * Takes string callbacks and ignores both success and failure.
 */
package app.audio.ui

import app.common.callback.StringCallback

class EmptyCallback : StringCallback<String> {

    override fun onSuccess(response: String?) {
    }

    override fun onFailure(message: String?) {
    }
}
