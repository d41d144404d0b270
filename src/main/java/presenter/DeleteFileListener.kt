package presenter

import contract.MomentContractView

/**
 * Told how the server's delete of a file taken out of the moment draft went; a failure is shown on
 * the presenter's screen.
 */
class DeleteFileListener(private val presenter: MomentPresenter) {

    /** The file is gone from the server; the draft already no longer holds it. */
    fun onSuccess() {
    }

    fun onFailure(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            (presenter.getView() as MomentContractView?)?.showMessage(msg)
        }
    }
}
