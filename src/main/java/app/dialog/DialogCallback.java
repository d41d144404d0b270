package app.dialog;

/**
 * The two answers of a confirm dialog. Each is empty unless the holder overrides it.
 */
public interface DialogCallback {
    /** The confirm button was pressed. */
    default void onConfirm() {
    }

    /** The dialog was dismissed without confirming. */
    default void onDismiss() {
    }
}
