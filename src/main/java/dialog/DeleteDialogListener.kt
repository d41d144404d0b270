package dialog

/**
 * The confirmation of deleting the selected resources of a link.
 */
interface DeleteDialogListener : DeleteCallback
