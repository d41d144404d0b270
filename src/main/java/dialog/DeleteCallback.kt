package dialog

/**
 * Told how a delete confirmation ended: confirmed, or dismissed without deleting.
 */
interface DeleteCallback {
    fun onConfirm()

    fun onDismiss()
}
